/*
 * Shows a rating list fed by RenriToViewModel: once the view is created it injects the factory,
 * obtains the view model and subscribes to its state. Success states replace the adapter's items,
 * error and no-connection states show a toast, and the loading state changes nothing on screen.
 */
package renrito

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.list.DelegatingDiffAdapter
import app.ui.binding.RenriToBinding
import app.ui.extensions.showToast
import app.ui.BaseBindingFragment
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.renrito.getBestRatingDelegate
import app.renrito.getItemRatingDelegate

class RenriToFragment : BaseBindingFragment<RenriToBinding>() {

    lateinit var viewModelFactory: RenriToViewModelFactory
    private lateinit var viewModel: RenriToViewModel

    private val adapter = DelegatingDiffAdapter(getBestRatingDelegate(), getItemRatingDelegate())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val component = (activity?.application as MyApplication).appComponent
        // Injection must run before the ViewModelProvider call, since viewModelFactory is lateinit
        // and reading it unset throws; the cast assumes the host application is MyApplication.
        component.inject(this)

        viewModel = ViewModelProvider(this, viewModelFactory).get(RenriToViewModel::class.java)
        binding.ratingRecycler.adapter = adapter

        observeViewModel()
    }

    private fun observeViewModel() {
        // Observed with viewLifecycleOwner so updates stop when the view is destroyed while the
        // fragment itself lives on.
        viewModel.observeState(viewLifecycleOwner) { state ->
            when (state) {
                is RenriToState.LoadingState -> {

                }
                is RenriToState.SuccessState -> {
                    adapter.setItems(state.items)
                }
                is RenriToState.ErrorState -> {
                    showToast(getString(R.string.failed_to_get_data))
                }
                is RenriToState.NoConnectionState -> {
                    showToast(getString(R.string.bad_internet))
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RenriToBinding {
        return RenriToBinding.inflate(inflater, container, false)
    }
}
