/*
 * Base fragment whose view comes from the subclass's createBinding. onCreateView stores the
 * binding and returns its root view.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.BaseFragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<B : ViewBinding> : BaseFragment() {
    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException. After the view
     * is destroyed, it still holds the last binding.
     */
    lateinit var binding: B

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater, container)
        return binding.root
    }
}
