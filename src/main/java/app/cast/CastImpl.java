package app.cast;

import com.valsafen.android.api.cast.Cast;
import com.valsafen.android.api.cast.chromecast.Chromecast;
import com.valsafen.android.internal.chromecast.a_2;

/**
 * getChromecast() returns the held field, and isCasting() asks that field directly.
 */
public class CastImpl implements Cast {

    private a_2 chromecast;

    @Override
    public Chromecast getChromecast() {
        return chromecast;
    }

    @Override
    public boolean isCasting() {
        return chromecast.isCasting();
    }
}
