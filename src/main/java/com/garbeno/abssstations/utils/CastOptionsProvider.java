package com.garbeno.abssstations.utils;

import android.content.Context;

import ar.radio.redaleluya.R;

import com.garbeno.abssstations.ui.main.ExpandedControlsActivity;
import com.garbeno.abssstations.ui.main.MainSideMenuActivity;
import com.google.android.gms.cast.framework.media.b_2;
import com.google.android.gms.cast.framework.media.h_2;

import java.util.List;

public class CastOptionsProvider implements b6.i_2 {

    @Override
    public b6.c_2 getCastOptions(Context context) {

        h_2 notificationOptions = new h_2
            .a_2().
                b(MainSideMenuActivity.class.getName())
                .a();

        com.google.android.gms.cast.framework.media.a_2 mediaOptions = new com.google.android.gms.cast.framework.media.a_2
            .a_3()
                .d(notificationOptions)
                .b(ExpandedControlsActivity.class.getName())
                .c(new CastImagePicker())
                .a();

        return new b6.c_2.a_2()
            .c(context.getString(R.string.gcast_app_id))
            .b(mediaOptions).a();
    }

    @Override
    public List<b6.v_2> getAdditionalSessionProviders(Context context)  {
        return null;
    }

    /**
     * Picks one entry from the metadata's image list according to the hint's type.
     */
    public static class CastImagePicker extends com.google.android.gms.cast.framework.media.c_2    {
        @Override
        public k6.a_2 b(a6.i_2 mediaMetadata, b_2 imageHints)  {
            int type = imageHints.H();
            // image type 4 takes the second image, every other type the first
            int one = (type == 4) ? 1 : 0;
            // Returns null when M() is false or the list has no entry at index one. For example,
            // type 4 needs at least two images.
            if (!mediaMetadata.M() || mediaMetadata.I().size() <= one) {
                return null;
            }
            return mediaMetadata.I().get(one);
        }
    }
}
