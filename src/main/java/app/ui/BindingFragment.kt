/*
 * Base fragment that inflates its binding through the function passed to the constructor. It keeps
 * the binding only between onCreateView and onDestroyView.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.BaseFragment
import androidx.viewbinding.ViewBinding

abstract class BindingFragment<VB : ViewBinding>(private val inflateBinding: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    BaseFragment() {

    private var _binding: VB? = null

    val binding: VB
        get() {
            val current = _binding
            // Any read outside that window fails with IllegalStateException naming the current
            // lifecycle state.
            check(current != null) { "Trying to access binding in ${lifecycle.currentState} state" }
            return current
        }

    /**
     * Passing false leaves attaching the view to the container to the fragment framework.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding.invoke(inflater, container, false)
            .also { _binding = it }
            .root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
