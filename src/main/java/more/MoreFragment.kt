/*
 * Shows the "More" list screen. On view creation it inflates the binding, gives the list an
 * adapter whose clicks go to the activity-scoped MainViewModel, and observes that view model's
 * radio data. Each new radio value hands its moreItems to the fragment-scoped MoreViewModel, which
 * the binding uses as its presenter. On resume the screen view is logged unless
 * isConfigurationChanging is true.
 */
package more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration

import app.attrs.ServiceLocator
import app.databinding.FragmentMoreBinding
import app.model.Radio
import app.ui.ext.isConfigurationChanging

import viewmodel.MainViewModel

import com.garbeno.domain.analytics.Tracker

import ui.BaseFragment

class MoreFragment : BaseFragment() {
    companion object {
        fun newInstance() = MoreFragment()
    }

    private lateinit var binding : FragmentMoreBinding
    private val moreViewModel : MoreViewModel by viewModels()
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val tracker : Tracker = ServiceLocator.tracker

    override fun onResume() {
        super.onResume()
        if(!isConfigurationChanging){
            tracker.logScreen("More", MoreFragment::class.java.simpleName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMoreBinding.inflate(inflater)


        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), LinearLayout.VERTICAL))
        // Gives the binding a lifecycle, so LiveData that the layout reads from the presenter
        // updates the views.
        binding.lifecycleOwner = this
        binding.setPresenter(moreViewModel)

        binding.recyclerView.adapter = MoreItemAdapter(ItemClickListener { mainViewModel.onItemClick(it) })

        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed even if the fragment stays alive.
        this.mainViewModel.radio.observe(viewLifecycleOwner, ::onItemsChanged)

        return binding.root
    }

    private fun onItemsChanged(radio: Radio) {
        moreViewModel.setItems(radio.moreItems)
    }


}
