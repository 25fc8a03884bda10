/*
 * Routes tab and menu selections to one of three outcomes: swapping a fragment into the activity's
 * frame container, starting an external intent, or playing video. selectItem does nothing until
 * setItems has supplied the list. The listener is kept pointed at the highlighted index, and the
 * callback is told after each fragment, intent or video launch. selectedIndex moves only when a
 * fragment is shown, so video and external destinations leave the previous tab highlighted.
 * More-menu clicks go through handleMenuItem, which sends VIEW_0 to VIEW_4 destinations to the
 * matching tab position.
 */
package app.navigation

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ar.radio.redaleluya.R
import app.attrs.IconResources
import app.media.PlayerController
import app.model.AppView
import app.model.MoreItem
import app.model.ScreenType
import app.model.StreamingLink
import app.stations.StationsFragment
import com.garbeno.abssstations.service.StreamService
import com.garbeno.abssstations.ui.video.VideoActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import info.ui.InfoFragment
import message.MessageFragment
import more.MoreFragment
import radioapp.IntentUtils
import web.WebFragment

class NavPresenter(private val activity: AppCompatActivity) : NavItemSelectListener {
    private var listener: NavListener? = null
    private var callback: NavHostCallback? = null
    private var selectedIndex = 0
    /**
     * Null until setItems runs; setItems stores an empty list in place of null.
     */
    private var items: List<AppView>? = null

    fun setItems(items: List<AppView>?) {
        this.items = items ?: listOf()
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun setCallback(callback: NavHostCallback?) {
        this.callback = callback
    }

    fun setListener(listener: NavListener?) {
        this.listener = listener
    }

    fun showHome() {
        showFragment(IconResources.homeFragment(true))
    }

    fun getSelectedIndex(): Int = selectedIndex

    override fun onItemSelected(position: Int) {
        selectItem(position, false)
    }

    fun selectItem(position: Int, isThis: Boolean) {
        // Reselecting the current index does nothing except at position 4. With selectedIndex 2,
        // selecting 2 returns at once; with selectedIndex 4, selecting 4 runs again.
        if (position != 4 && position == selectedIndex) return
        val items = items ?: return
        if (position !in items.indices) return
        val item = items[position]

        // A video entry never becomes the selected tab: the listener is pointed back at the
        // previous index before playback starts.
        if (item.destType == ScreenType.VIDEO) {
            listener?.onItemSelected(selectedIndex, false)
            playVideo(item.destUrl)
        } else {
            val selected = createFragment(item.destType, item.destUrl, item.title, isThis)
            if (selected != null) {
                // This is the only place selectItem advances selectedIndex, and only after a
                // fragment was built.
                selectedIndex = position
                listener?.onItemSelected(position, false)
                showFragment(selected)
            } else {
                // There is no in-app fragment for this type, so the previous tab stays highlighted
                // and the destination is tried as an external link.
                listener?.onItemSelected(selectedIndex, false)
                openExternal(item.destType, item.destUrl)
            }
        }
    }

    fun onMoreItemClick(item: MoreItem) {
        handleMenuItem(item.destType, item.destUrl, item.title, isThis = false)
    }

    private fun isVideoItem(position: Int): Boolean {
        return items?.getOrNull(position)?.destType == ScreenType.VIDEO
    }

    private fun handleMenuItem(destType: ScreenType?, url: String?, title: String?, isThis: Boolean) {
        // A tab that holds video plays this menu item's own URL. Any other tab is handed to the
        // listener to select, with animation.
        val index = toViewIndex(destType)
        if (index != null) {
            if (isVideoItem(index)) {
                playVideo(url)
            } else {
                listener?.onItemSelected(index, true)
            }
            return
        }
        val fragment = createFragment(destType, url, title, isThis)
        if (fragment != null) {
            showFragment(fragment)
        } else if (destType == ScreenType.VIDEO) {
            playVideo(url)
        } else {
            openExternal(destType, url)
        }
    }

    private fun toViewIndex(destType: ScreenType?): Int? {
        return when (destType) {
            ScreenType.VIEW_0 -> 0
            ScreenType.VIEW_1 -> 1
            ScreenType.VIEW_2 -> 2
            ScreenType.VIEW_3 -> 3
            ScreenType.VIEW_4 -> 4
            else -> null
        }
    }

    private fun openExternal(destType: ScreenType?, url: String?) {
        // Nothing opens when the URL is null or the type is not FACEBOOK, TWITTER, YOUTUBE or
        // EXTERNAL_WEB.
        url?.let {
            val intent = when (destType) {
                ScreenType.FACEBOOK -> IntentUtils.createFacebookIntent(activity, it)
                ScreenType.TWITTER, ScreenType.YOUTUBE, ScreenType.EXTERNAL_WEB -> IntentUtils.createViewIntent(it)
                else -> null
            }
            intent?.let { startIntent(it) }
        }
    }

    private fun startIntent(intent: Intent) {
        activity.startActivity(intent)
        // The callback hears about the intent only if startActivity returned without throwing.
        callback?.launchIntent(intent)
    }

    private fun createFragment(destType: ScreenType?, url: String?, title: String?, isThis: Boolean): Fragment? {
        return when (destType) {
            // A WEB destination without a URL yields null, which sends callers to their video or
            // external fallback.
            ScreenType.WEB -> url?.let { WebFragment.newInstance(it, title) }
            ScreenType.HOME -> IconResources.homeFragment(true)
            ScreenType.MESSAGE -> MessageFragment.create()
            ScreenType.STATIONS -> StationsFragment.newInstance()
            ScreenType.INFO -> InfoFragment.create()
            ScreenType.MORE -> MoreFragment.newInstance()
            else -> null
        }
    }

    private fun showFragment(fragment: Fragment?) {
        if (fragment == null) return
        val transaction = activity.supportFragmentManager.beginTransaction()
        // The new fragment replaces whatever occupies frame_container, with a fade. The callback
        // is told once the commit has been requested.
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
        transaction.replace(R.id.frame_container, fragment)
        transaction.commit()
        callback?.showFragment(fragment)
    }

    fun playVideo(url: String?) {
        try {
            // Radio playback is stopped before video starts. A failure here is only recorded to
            // Crashlytics, so the video still launches.
            StreamService.stopPlayback(activity)
        } catch (t: Exception) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
        // If there is no URL, no current radio, or no video link on that radio, nothing is
        // launched and the callback is not told.
        if (url != null) {
            VideoActivity.launchWithUrl(activity, url)
            callback?.playVideo(url)
            return
        }
        // Without a URL, fall back to the current station's video stream
        PlayerController.currentRadio()?.let { radio ->
            radio.findStreamingLink(true, StreamingLink.StreamingType.video)?.let { link ->
                link.url.let { streamUrl ->
                    VideoActivity.launchWithUrl(activity, streamUrl)
                    callback?.playVideo(streamUrl)
                }
            }
        }
    }
}
