package app.fragment

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * Parent of the binding fragments. A back press goes to handleBackPressed first; when that
 * returns false the press is passed on to the activity's other handlers.
 */
open class BaseFragment : Fragment() {

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!handleBackPressed()) {
                // The callback is disabled for the re-dispatch so the dispatcher skips it instead
                // of calling it again.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle: active only while the fragment is
        // started, and removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Returns true when the screen consumed the back press.
     */
    open fun handleBackPressed(): Boolean = false
}
