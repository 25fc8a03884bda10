/*
 * Binds a MoreItemPresenter row and forwards each tap to an ItemClickListener, passing along the
 * underlying MoreItem.
 */
package com.garbeno.abssstations.ui.component

import android.view.View
import app.databinding.MoreItemBinding
import com.garbeno.abssstations.component.BaseViewHolder
import com.garbeno.abssstations.component.ComponentData
import more.ItemClickListener

class MoreItemViewHolder(componentData: ComponentData) : BaseViewHolder<MoreItemBinding, MoreItemPresenter>(componentData),
    View.OnClickListener {
  private var listener: ItemClickListener? = null
  override fun onClick(view: View) {
    // Nothing happens until a presenter is bound and setListener has been called.
    presenter?.let { presenter -> listener?.onItemClick(presenter.moreItem) }
  }

  /**
   * A later call replaces the earlier listener.
   */
  fun setListener(listener: ItemClickListener) {
    this.listener = listener
  }
}
