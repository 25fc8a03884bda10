/*
 * Binds MoreItemPresenter entries to rows inflated from the item_more layout. ListAdapter diffs
 * each submitted list with MoreItemDiffCallback: rows are matched by itemId(), then redrawn only
 * when the presenters are not equal. Each bind attaches the shared click listener before binding
 * the item.
 */
package more

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import ar.radio.redaleluya.R

import com.garbeno.abssstations.component.BaseViewHolder
import com.garbeno.abssstations.ui.component.MoreItemPresenter
import com.garbeno.abssstations.ui.component.MoreItemViewHolder

class MoreItemAdapter(
    private val clickListener: ItemClickListener
) : ListAdapter<MoreItemPresenter, MoreItemViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = MoreItemDiffCallback()
    }

    override fun onBindViewHolder(holder: MoreItemViewHolder, position: Int) {
        holder.setListener(clickListener)
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int): MoreItemViewHolder =
        BaseViewHolder.from(parent, R.layout.item_more, MoreItemViewHolder::class.java)

    /**
     * Rows with the same itemId whose presenters are not equal are rebound in place rather than
     * removed and inserted.
     */
    class MoreItemDiffCallback : DiffUtil.ItemCallback<MoreItemPresenter>() {
        override fun areItemsTheSame(oldItem: MoreItemPresenter, newItem: MoreItemPresenter): Boolean {
            return oldItem.itemId() == newItem.itemId()
        }

        override fun areContentsTheSame(oldItem: MoreItemPresenter, newItem: MoreItemPresenter): Boolean {
            return oldItem == newItem
        }
    }
}
