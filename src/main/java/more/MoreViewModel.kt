/*
 * Turns MoreItem lists into presenters with a placeholder icon, sorts them by ascending order, and
 * publishes them as LiveData.
 */
package more

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import ar.radio.redaleluya.R

import app.model.MoreItem

import com.garbeno.abssstations.ui.component.MoreItemPresenter

import java.util.Comparator

class MoreViewModel : ViewModel() {
    private val items = MutableLiveData<List<MoreItemPresenter>>()

    fun setItems(items: List<MoreItem>) {
        // setValue must run on the main thread, and sortedWith is stable, so items with equal
        // order keep their input order.
        this.items.setValue(items.map{ MoreItemPresenter(it, R.drawable.ic_more_item_placeholder) }.sortedWith(ItemOrderComparator()))
    }

    fun getItems(): LiveData<List<MoreItemPresenter>> = items

    internal class ItemOrderComparator : Comparator<MoreItemPresenter> {
        override fun compare(first: MoreItemPresenter, second: MoreItemPresenter): Int =
            compareValues(first.order, second.order)
    }

}
