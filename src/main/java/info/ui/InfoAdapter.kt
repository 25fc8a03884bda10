/*
 * Shows a list of Identifiable items in a RecyclerView as image, contact or text rows.
 * getItemViewType maps each item's class to a view type, and onCreateViewHolder inflates the
 * layout for that type. onBindViewHolder then casts both the holder and the item back by that same
 * type, so all three mappings must stay in step. Contact rows also receive the InfoActions
 * callback. Each new list is diffed first by item id and then by equality.
 */
package info.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ar.radio.redaleluya.R
import com.garbeno.abssstations.component.BaseViewHolder
import com.garbeno.abssstations.component.Identifiable
import com.garbeno.abssstations.ui.component.InfoContactPresenter
import com.garbeno.abssstations.ui.component.InfoContactViewHolder
import com.garbeno.abssstations.ui.component.InfoImagePresenter
import com.garbeno.abssstations.ui.component.InfoImageViewHolder
import com.garbeno.abssstations.ui.component.InfoTextViewPresenter
import com.garbeno.abssstations.ui.component.InfoTextViewViewHolder

class InfoAdapter(
    private val clickListener: InfoActions
): ListAdapter<Identifiable, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Any item that is neither an image nor a contact presenter becomes a text row, and binding
     * then casts it to InfoTextViewPresenter. The list may therefore hold only these three
     * presenter types.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is InfoImagePresenter -> TYPE_IMAGE
            is InfoContactPresenter -> TYPE_CONTACT
            else -> TYPE_TEXT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder.itemViewType) {
            TYPE_IMAGE ->
                (holder as InfoImageViewHolder).bind(item as InfoImagePresenter)
            TYPE_CONTACT ->
                (holder as InfoContactViewHolder).apply {
                    bind(item as InfoContactPresenter)
                    // The listener is set on each bind, so every contact row sends its taps to the
                    // same InfoActions.
                    setListener(clickListener)
                }
            else ->
                (holder as InfoTextViewViewHolder).bind(item as InfoTextViewPresenter)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_IMAGE ->
                BaseViewHolder.from(parent, R.layout.item_info_image, InfoImageViewHolder::class.java)
            TYPE_CONTACT ->
                BaseViewHolder.from(parent, R.layout.item_info_contact, InfoContactViewHolder::class.java)
            else ->
                BaseViewHolder.from(parent, R.layout.info_text_view, InfoTextViewViewHolder::class.java)
        }
    }

    companion object {
        private const val TYPE_IMAGE = 0
        /**
         * The values only need to be distinct from each other; they are not positions in the list.
         */
        private const val TYPE_TEXT = 3
        private const val TYPE_CONTACT = 1

        private val DIFF_CALLBACK = ItemDiffCallback()
    }

    class ItemDiffCallback: DiffUtil.ItemCallback<Identifiable>() {
        override fun areItemsTheSame(
            oldItem: Identifiable,
            newItem: Identifiable
        ): Boolean {
            // When ids match, DiffUtil treats the two items as the same row. A changed item is
            // then updated in place rather than removed and inserted.
            return oldItem.itemId() == newItem.itemId()
        }

        override fun areContentsTheSame(
            oldItem: Identifiable,
            newItem: Identifiable
        ): Boolean {
            // Relies on the presenters' equals. With identity equality, every new list would
            // rebind all rows.
            return oldItem == newItem
        }
    }

}
