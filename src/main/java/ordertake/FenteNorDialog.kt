/*
 * Builds a dialog that asks the courier to take a uniform photo. Its action navigates the
 * activity's root navigation graph to the photo screen. The result is whatever
 * DialogHelper.createDialog returns, so callers must handle null.
 */
package ordertake

import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import app.util.DialogHelper
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections

object FenteNorDialog {
    fun showFenteNorDialog(fragment: Fragment): Dialog? {
        return DialogHelper.createDialog(
            fragment.requireContext(),
            title = "Требуется фотоконтроль",
            message = "Для получения преимуществ от ношения фирменной формы необходимо сделать фото",
            actionText = "Сделать фото"
        ) {
            val action = RootFragmentDirections.toFenteNorFragment()
            // The controller is looked up in the activity's root_container rather than the
            // fragment's own host, so navigation runs at root level.
            val navController = Navigation.findNavController(fragment.requireActivity(), R.id.root_container)
            navController.navigate(action)
        }
    }
}
