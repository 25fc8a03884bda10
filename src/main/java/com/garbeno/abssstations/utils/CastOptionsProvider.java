/*
 * Supplies the Cast framework with its session configuration. It sets the receiver application id
 * from a string resource, the activity that media notifications open, and the expanded controller
 * screen shown above. It also sets a nested image picker that chooses artwork by display slot.
 */
package com.garbeno.abssstations.utils;

import android.content.Context;

import ar.radio.redaleluya.R;

import com.garbeno.abssstations.ui.main.ExpandedControlsActivity;
import com.garbeno.abssstations.ui.main.MainSideMenuActivity;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.images.WebImage;

import java.util.List;

public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {

        // Tapping the Cast media notification opens this activity.
        NotificationOptions notificationOptions = new NotificationOptions
            .Builder().
                setTargetActivityClassName(MainSideMenuActivity.class.getName())
                .build();

        CastMediaOptions mediaOptions = new CastMediaOptions
            .Builder()
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName())
                .setImagePicker(new CastImagePicker())
                .build();

        // The receiver id comes from resources, so a context is needed and a different receiver
        // only needs a resource change.
        return new CastOptions.Builder()
            .setReceiverApplicationId(context.getString(R.string.gcast_app_id))
            .setCastMediaOptions(mediaOptions).build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context)  {
        return null;
    }

    /**
     * Chooses which image from the media metadata's image list the framework shows for each
     * display slot.
     */
    public static class CastImagePicker extends ImagePicker    {
        @Override
        public WebImage onPickImage(MediaMetadata mediaMetadata, ImageHints imageHints)  {
            int type = imageHints.getType();
            // The expanded controller's background takes the second image, every other type the first
            int index = (type == IMAGE_TYPE_EXPANDED_CONTROLLER_BACKGROUND) ? 1 : 0;
            // Returns null when hasImages() is false or the list has no entry at index. For example,
            // the expanded controller's background needs at least two images.
            if (!mediaMetadata.hasImages() || mediaMetadata.getImages().size() <= index) {
                return null;
            }
            return mediaMetadata.getImages().get(index);
        }
    }
}
