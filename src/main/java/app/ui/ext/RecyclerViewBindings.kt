/*
 * Binding helpers that push lists, text, images and visibility into views. The list setters cast
 * the view's existing adapter to one expected type, so each RecyclerView must already have that
 * adapter set. setInfoItems also returns the list to its top after each submitted list is applied.
 */
package app.ui.ext

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.stations.StationAdapter
import app.stations.StationPresenter
import com.garbeno.abssstations.component.Identifiable
import com.garbeno.abssstations.ui.component.MoreItemPresenter
import com.google.android.material.textfield.TextInputLayout
import info.ui.InfoAdapter
import more.MoreItemAdapter
import radioapp.DownloadableImage

internal fun setInfoItems(view: RecyclerView, items: List<Identifiable>?) =
    with(view.adapter as InfoAdapter) {
        // The scroll runs in the submit callback, so it applies to the newly submitted list rather
        // than the old one.
        submitList(items) { view.scrollToTop() }
    }

internal fun setCentered(view: TextView, isCentered: Boolean) =
    if (isCentered) view.setGravity(Gravity.CENTER) else view.setGravity(Gravity.START)

internal fun setMoreItems(
    view: RecyclerView,
    items: List<MoreItemPresenter>?
) {
    (view.adapter as MoreItemAdapter).submitList(items) {
    }
}

private fun RecyclerView.scrollToTop() = scrollToPosition(0)

internal fun setStations(
    view: RecyclerView,
    stations: List<StationPresenter>?
) {
    (view.adapter as StationAdapter).setItems(stations)
}

/**
 * Nothing is loaded while the binding has no image yet.
 */
internal fun loadImage(view: ImageView, image: DownloadableImage?) {
    if (image != null) view.bindImage(image)
}

internal fun setErrorText(view: TextInputLayout, message: String?) {
    view.error = message
}

internal fun setImageRes(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}

internal fun setVisible(view: View, visible: Boolean) {
    // GONE, not INVISIBLE, so a hidden view gives up its layout space.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
