/*
 * Lists the radio's audio streams and turns a tap into a play or stop command to StreamService.
 * The radio comes from the activity-scoped MainViewModel and is handed to the fragment's own
 * StationsViewModel, which builds the rows the binding shows. On a tap, the view model says
 * whether that stream is playing or loading: if it is, playback stops; otherwise the stream is
 * selected and its url is started.
 */
package app.stations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.attrs.ServiceLocator
import app.databinding.StationsFragmentBinding
import app.ui.ext.createViewModelFactory
import app.ui.ext.isConfigurationChanging
import com.garbeno.abssstations.service.StreamService
import com.garbeno.domain.analytics.Tracker
import ui.BaseFragment
import viewmodel.MainViewModel

/**
 * The radio's audio streams; a tap plays that stream, or stops it when it is the one playing.
 */
class StationsFragment : BaseFragment(), StationClickHandler {

    companion object {
        fun newInstance() = StationsFragment()
    }

    private lateinit var binding: StationsFragmentBinding
    private val stationsViewModel by viewModels<StationsViewModel> { createViewModelFactory() }
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val tracker: Tracker = ServiceLocator.tracker

    override fun onResume() {
        super.onResume()
        if (!isConfigurationChanging) {
            tracker.logScreen("Stations", StationsFragment::class.java.simpleName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StationsFragmentBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = StationAdapter(this)
        // Needed so LiveData used in the layout updates the views, and only while this view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(stationsViewModel)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        mainViewModel.radio.observe(viewLifecycleOwner) { stationsViewModel.setRadio(it) }
        return binding.root
    }

    override fun onClick(presenter: StationPresenter?) {
        presenter ?: return
        if (stationsViewModel.isPlaying(presenter)) {
            StreamService.stopPlayback(requireContext())
        } else {
            // select runs first: it sets the player's url and refreshes the icons, and the url it
            // returns is what gets started.
            StreamService.startPlayback(requireContext(), stationsViewModel.select(presenter))
        }
    }
}
