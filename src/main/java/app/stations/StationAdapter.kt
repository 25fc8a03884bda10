/*
 * Feeds the stations list. Each row binds one StationPresenter and the shared click handler
 * through data binding, so a tap reaches the handler with that row's presenter. setItems replaces
 * the whole list at once.
 */
package app.stations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StationRowBinding

/**
 * Rows of the stations list; taps go to the handler.
 */
class StationAdapter(private val handler: StationClickHandler) : RecyclerView.Adapter<StationAdapter.ViewHolder>() {

    private var items: List<StationPresenter> = emptyList()

    fun setItems(items: List<StationPresenter>?) {
        // A null list clears the rows instead of keeping the old ones.
        this.items = items ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(StationRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setHandler(handler)
        holder.binding.setPresenter(items[position])
        // Applies the bindings now, so the row holds this position's data before it is drawn.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: StationRowBinding) : RecyclerView.ViewHolder(binding.root)
}
