/*
 * Binds an InfoContactPresenter row and turns a tap into the matching InfoActions call, passing
 * the contact value as a phone number, email address, URL or WhatsApp target.
 */
package com.garbeno.abssstations.ui.component

import android.view.View
import app.databinding.InfoContactBaseBinding
import com.garbeno.abssstations.component.BaseViewHolder
import com.garbeno.abssstations.component.ComponentData
import app.model.ContactType
import info.ui.InfoActions

class InfoContactViewHolder(componentData: ComponentData) : BaseViewHolder<InfoContactBaseBinding, InfoContactPresenter>(componentData), View.OnClickListener {
  private var listener: InfoActions? = null
  override fun onClick(view: View) {
    // Taps before a presenter is bound do nothing. Taps before setListener is called also do
    // nothing, and so do contact types not listed here.
    val presenter = presenter ?: return
    when (presenter.type) {
      ContactType.PHONE -> listener?.let {
        it.dial(presenter.value)
      }
      ContactType.EMAIL -> {
        listener?.sendEmail(presenter.value)
      }
      ContactType.WEB, ContactType.INFO_WEB -> {
        listener?.openUrl(presenter.value)
      }
      ContactType.WHATSAPP -> {
        listener?.openWhatsApp(presenter.value)
      }
      else -> {
        // Do nothing
      }
    }
  }

  /**
   * Taps have no effect until this is called, and a later call replaces the earlier listener.
   */
  fun setListener(listener: InfoActions) {
    this.listener = listener
  }
}
