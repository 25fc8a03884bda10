/*
 * Turns a Radio into the background color and the ordered list of presenters that the info screen
 * shows. update ignores null. Otherwise it sets the color from the radio's first color and
 * rebuilds the list in this order: an optional wallpaper image, an optional about text, contacts
 * sorted by type, and then an optional footer. Colors from AppConfigs are passed as defaults to
 * ColorUtils.parseColor.
 */
package info.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.ContactType
import app.model.Radio
import app.model.RadioContact
import com.garbeno.abssstations.ui.component.InfoContactPresenter
import com.garbeno.abssstations.ui.component.InfoImagePresenter
import com.garbeno.abssstations.ui.component.InfoTextViewPresenter
import com.garbeno.abssstations.component.Identifiable
import radioapp.AppConfigs
import radioapp.DownloadableImage
import radioapp.ColorUtils
import app.ui.ext.fromHtmlText

class InfoViewModel(
    private val configs: AppConfigs
) : ViewModel() {

    private val contentLiveData = MutableLiveData<List<Identifiable>>()
    private val colorLiveData = MutableLiveData<Int>()

    init {
        // Starts with the configured color, so the background has a value before any radio
        // arrives.
        colorLiveData.value = configs.firstColor
    }

    val backgroundColor: LiveData<Int> get() = colorLiveData

    val presenters: LiveData<List<Identifiable>> get() = contentLiveData

    private fun buildItems(radioInfo: Radio?): List<Identifiable> {
        val items = mutableListOf<Identifiable>()

        radioInfo?.wallpaperUrl?.let { wallpaper ->
            val infoImage = DownloadableImage(wallpaper, configs.imageRadio)
            val fillColor: Int = ColorUtils.parseColor(radioInfo.secondColor, configs.secondColor)
            items.add(InfoImagePresenter(infoImage, fillColor))
        }

        radioInfo?.info?.let { about ->
            items.add(InfoTextViewPresenter(about.fromHtmlText(), false))
        }

        // Sorting uses compareValues on the type, so ContactType's natural order sets the row
        // order. Types other than the four handled below add no row.
        radioInfo?.contacts?.sortedWith(ContactOrderComparator())?.forEach {
            when(it.type) {
                ContactType.PHONE, ContactType.EMAIL, ContactType.WHATSAPP -> {
                    // A contact without a value is skipped; return@forEach moves on to the next
                    // contact only.
                    val value = it.value ?: return@forEach
                    items.add(InfoContactPresenter(it.type, value))
                }

                ContactType.INFO_WEB -> {
                    val value = it.value ?: return@forEach
                    // Web info entries become text rows rather than contact rows.
                    items.add(InfoTextViewPresenter(value, true))
                }

                else -> {}
            }
        }

        // Every "%1s" becomes the app version. For example, "Version %1s" with appVersion "2.0"
        // gives "Version 2.0".
        radioInfo?.footer?.replace("%1s", configs.appVersion)
            ?.let { footer ->
                items.add(InfoTextViewPresenter(footer.fromHtmlText(), true))
            }

        return items
    }

    fun update(radio: Radio?) {
        // A null radio leaves both the color and the list as they were.
        if (radio != null) {
            this.colorLiveData.value = ColorUtils.parseColor(radio.firstColor, configs.firstColor)
            this.contentLiveData.value = buildItems(radio)
        }
    }

    private class ContactOrderComparator: Comparator<RadioContact> {
        override fun compare(o1: RadioContact, o2: RadioContact): Int =
            compareValues(o1.type, o2.type)
    }

}
