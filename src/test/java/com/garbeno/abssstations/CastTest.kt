/*
 * Checks the Google Cast setup in two steps. CastOptionsProvider must give options with the app's
 * gcast_app_id string and ExpandedControlsActivity as the expanded controller.
 * CastManager.buildMediaInfo must turn the loaded radio's audio link into live MediaInfo whose
 * metadata lets CastImagePicker choose an image for each slot. The second test reads the radio
 * from the launched MainActivity's MainViewModel, and the !! fails the test if no radio has loaded
 * by then.
 */
package com.garbeno.abssstations

import androidx.lifecycle.ViewModelProvider
import ar.radio.redaleluya.R
import com.garbeno.abssstations.manager.CastManager
import com.garbeno.abssstations.ui.main.ExpandedControlsActivity
import com.garbeno.abssstations.utils.CastOptionsProvider
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.ImagePicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import viewmodel.MainViewModel

@RunWith(RobolectricTestRunner::class)
class CastTest {

    @After
    fun tearDown() = AppRun.stopServer()

    @Test
    fun theCastOptionsNameTheAppsReceiverAndItsExpandedControls() {
        val context = RuntimeEnvironment.getApplication()
        val options = CastOptionsProvider().getCastOptions(context)
        assertEquals(context.getString(R.string.gcast_app_id), options.receiverApplicationId)
        assertEquals(ExpandedControlsActivity::class.java.name, options.castMediaOptions!!.expandedControllerActivityClassName)
    }

    @Test
    fun theRadiosStreamIsCastAsLiveMediaWithItsTitleAndArtwork() {
        val main = AppRun.launchOnStandIn()
        val radio = ViewModelProvider(main)[MainViewModel::class.java].radio.value!!
        // The link found with true and the audio type is the one cast here; its url is what
        // contentId must equal.
        val url = radio.findStreamingLink(true, app.model.StreamingLink.StreamingType.audio)!!.url
        // The listener overrides nothing, since only buildMediaInfo is exercised.
        val media = CastManager(main, object : CastManager.Listener {}).buildMediaInfo(radio, url)!!

        assertEquals(url, media.contentId)
        assertEquals(MediaInfo.STREAM_TYPE_LIVE, media.streamType)
        assertEquals("Radio Stand-in Uno", media.metadata!!.getString(MediaMetadata.KEY_TITLE))
        // The expanded controls show the portrait, the other places the thumbnail.
        val picker = CastOptionsProvider.CastImagePicker()
        // Both calls pass zero width and height, so they differ only in the requested image type;
        // the background type must give portraitUrl and the thumbnail type thumbnailUrl.
        val background = picker.onPickImage(media.metadata!!, ImageHints(ImagePicker.IMAGE_TYPE_EXPANDED_CONTROLLER_BACKGROUND, 0, 0))
        val thumbnail = picker.onPickImage(media.metadata!!, ImageHints(ImagePicker.IMAGE_TYPE_NOTIFICATION_THUMBNAIL, 0, 0))
        assertEquals(radio.portraitUrl, background!!.url.toString())
        assertEquals(radio.thumbnailUrl, thumbnail!!.url.toString())
    }
}
