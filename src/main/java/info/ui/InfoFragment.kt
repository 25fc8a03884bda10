/*
 * Hosts the radio info screen and carries out the actions that its contact rows request. When the
 * view is created, it binds the layout to InfoViewModel and observes the activity-wide radio from
 * MainViewModel. Each radio value is forwarded to InfoViewModel.update, which rebuilds the list
 * shown by InfoAdapter. Dialing and email start external activities through intents and show a
 * toast when no app can handle them. Links and chat numbers go through IntentUtils.openUrl.
 */
package info.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.model.Logger
import app.model.Radio
import app.attrs.ServiceLocator
import app.databinding.FragmentInfoBinding
import app.ui.ext.createViewModelFactory
import app.ui.ext.isConfigurationChanging
import viewmodel.MainViewModel
import ar.radio.redaleluya.R
import com.garbeno.domain.analytics.Tracker
import radioapp.IntentUtils
import ui.BaseFragment

class InfoFragment : BaseFragment(), InfoActions {

    private lateinit var binding: FragmentInfoBinding
    private val infoViewModel by viewModels<InfoViewModel> { createViewModelFactory() }
    /**
     * Scoped to the activity, so this fragment reads the same radio as other screens of that
     * activity.
     */
    private val sharedViewModel by activityViewModels<MainViewModel>()
    private val tracker: Tracker = ServiceLocator.tracker

    companion object {
        private val TAG = Logger.tagFor(InfoFragment::class.java)

        fun create() = InfoFragment()

        private fun pushInfo(fragment: InfoFragment, radioInfo: Radio?) {
            fragment.infoViewModel.update(radioInfo)
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips logging when the resume comes from a configuration change, so that change is not
        // counted as a new screen view.
        if (!isConfigurationChanging) {
            tracker.logScreen("Info", InfoFragment::class.java.simpleName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInfoBinding.inflate(inflater, container, false)
        with(binding) {
            recyclerView.setHasFixedSize(true)

            lifecycleOwner = this@InfoFragment
            setViewModel(infoViewModel)

            // Bound to the view's lifecycle, so the observer is removed with the view and not
            // stacked when the view is recreated.
            sharedViewModel.radio().observe(viewLifecycleOwner) { pushInfo(this@InfoFragment, it) }
            recyclerView.adapter = InfoAdapter(this@InfoFragment)

        }
        return binding.root
    }

    override fun openUrl(url: String) {
        IntentUtils.openUrl(requireActivity(), url)
    }

    override fun dial(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phoneNumber")
        }
        try {
            // Without a dialer, as on many tablets, the user sees a toast as on the email path.
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(context, getString(R.string.something_went_wrong_string), Toast.LENGTH_SHORT).show()
        }
    }

    override fun sendEmail(email: String) {
        val subject = getString(R.string.app_name) + " Android App"
        // Used only as EXTRA_TEXT on the fallback path below.
        val message = ""

        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            type = "message/rfc822"
            // The subject is encoded into the mailto URI. The extras are set only if building that
            // URI throws.
            try {
                data = Uri.parse("mailto:$email?subject=${Uri.encode(subject)}")
            } catch (e: Exception) {
                putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, message)
            }
        }

        try {
            // The chooser lets the user pick a mail app. If no activity can be started, the same
            // toast as for dialing appears.
            startActivity(Intent.createChooser(emailIntent, ChooserTitles.getTitle()))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(context, getString(R.string.something_went_wrong_string), Toast.LENGTH_SHORT).show()
        }

    }

    override fun openWhatsApp(number: String) {
        // Builds a web link from the number as given and opens it like any other URL.
        val url = "https://wa.me/$number"
        openUrl(url)

    }
}
