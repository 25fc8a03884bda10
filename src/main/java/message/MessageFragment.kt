/*
 * Shows a form of email fields for the current radio and sends what the user typed into them. The
 * activity-scoped MainViewModel supplies the radio, and each change is passed to
 * MessageViewModel.setRadio. The resulting item list is observed and rebuilt as one inflated
 * EmailFieldBinding row per field. A click checks every row, shows a progress dialog and asks the
 * view model to post the collected params. The send result comes back through an observer that
 * hides the keyboard and dialog and shows a thank-you or error message. Observers are tied to
 * viewLifecycleOwner, so they last only as long as the view.
 */
package message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import ar.radio.redaleluya.R
import app.attrs.ServiceLocator
import app.databinding.ActionSheetBinding
import app.databinding.EmailFieldBinding
import app.media.LocalizedStrings
import app.model.Radio
import app.ui.ext.isConfigurationChanging
import radioapp.AppState
import radioapp.DialogHelper
import ui.BaseFragment
import com.garbeno.domain.analytics.Tracker
import viewmodel.MainViewModel

class MessageFragment : BaseFragment(), View.OnClickListener {

    companion object {
        fun create() = MessageFragment()
    }

    // Type of ViewDataBinding
    private lateinit var binding: ActionSheetBinding

    private var progressDialog: AlertDialog? = null
    /**
     * Row wrappers for the fields now on screen, rebuilt by onItemsChanged and read by
     * allFieldsFilled.
     */
    private var items: MutableList<InfoEmailItem> = ArrayList()

    /**
     * Scoped to the activity, so it holds the radio the activity selected; messageViewModel below
     * is scoped to this fragment alone.
     */
    private val radioViewModel: MainViewModel by activityViewModels()
    private val messageViewModel: MessageViewModel by viewModels()

    private val tracker: Tracker = ServiceLocator.tracker

    override fun getScreenName(): String {
        return MessageFragment::class.java.simpleName
    }

    override fun onResume() {
        super.onResume()
        // Skipped during a configuration change such as rotation, so a recreated screen is not
        // logged a second time.
        if (!isConfigurationChanging) {
            tracker.logScreen("Message", MessageFragment::class.java.simpleName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_send_email_fields, container, false)
        binding.lifecycleOwner = this
        binding.setPresenter(messageViewModel)
        // The fragment is the binding's handler, the View.OnClickListener whose onClick starts a
        // send.
        binding.setHandler(this)
        // Built once per view; onClick shows it and onSendResult dismisses it.
        progressDialog = DialogHelper.progressDialog(context, LocalizedStrings.getInstance("").sendingLabel())
        observeViewModels()
        return binding.root
    }

    override fun onClick(v: View) {
        if (allFieldsFilled()) {
            // Without a loaded radio there is no id to post to, so the click does nothing and no
            // dialog appears.
            val radio = radioViewModel.radio.value ?: return
            val params = messageViewModel.params
            progressDialog?.show()
            messageViewModel.post(radio.id, params)
        } else {
            progressDialog?.dismiss()
        }
    }

    private fun clearInputs() {
        activity?.also {
            it.currentFocus?.clearFocus()
        }
        messageViewModel.clearSelections()
    }

    private fun observeViewModels() {
        messageViewModel.getItems().observe(viewLifecycleOwner, Observer { items ->
            onItemsChanged(items)
        })
        messageViewModel.getSendResult().observe(viewLifecycleOwner, Observer { result ->
            onSendResult(result)
        })
        // Each radio change rebuilds the presenters through setRadio, which in turn fires the
        // items observer above.
        radioViewModel.radio.observe(viewLifecycleOwner, Observer { radio ->
            onRadioChanged(radio)
        })
    }

    /**
     * Replaces every row: old views are removed and a new row is inflated and attached for each
     * presenter.
     */
    private fun onItemsChanged(fields: List<InfoEmailPresenter>) {
        items.clear()
        binding.container.removeAllViews()
        val inflater = LayoutInflater.from(binding.container.context)
        items = ArrayList()
        fields.forEachIndexed { index, presenter ->
            val itemBinding = EmailFieldBinding.inflate(inflater, binding.container, true)
            val item = InfoEmailItem(itemBinding)
            item.bind(presenter)
            // Only the final index is marked last, e.g. with three fields only index 2 gets
            // setLast(true).
            val isLast = index == fields.size - 1
            item.setLast(isLast)
            items.add(item)
        }
    }

    private fun onSendResult(result: MessageViewModel.SendResult?) {
        AppState.hideKeyboard(activity)
        progressDialog?.dismiss()
        binding.scrollView.scrollTo(0, 0)
        // Any value other than SUCCESS, including FAILURE or null, falls to the error message.
        if (result == MessageViewModel.SendResult.SUCCESS) {
            clearInputs()
            DialogHelper.showDialog(
                context,
                "",
                LocalizedStrings.getInstance("").thankYouMessage(),
                "",
                true,
                null
            )
        } else {
            DialogHelper.showDialog(
                context,
                "",
                LocalizedStrings.getInstance("").errorMessage(),
                "",
                true,
                null
            )
        }
    }

    private fun onRadioChanged(radio: Radio) {
        messageViewModel.setRadio(radio)
    }

    // Every item is checked, even after one fails
    private fun allFieldsFilled(): Boolean {
        var filled = true
        for (item in items) {
            filled = item.isValid && filled
        }
        return filled
    }
}
