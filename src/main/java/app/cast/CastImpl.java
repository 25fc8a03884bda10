/*
 * Adapts a ChromecastImpl to the Cast interface: the getter returns the same wrapped object, and
 * the casting check is passed straight to it.
 */
package app.cast;

import com.valsafen.android.api.cast.Cast;
import com.valsafen.android.api.cast.chromecast.Chromecast;
import com.valsafen.android.internal.chromecast.ChromecastImpl;

public class CastImpl implements Cast {

    private ChromecastImpl chromecast;

    public CastImpl(ChromecastImpl chromecast) {
        this.chromecast = chromecast;
    }

    @Override
    public Chromecast getChromecast() {
        return chromecast;
    }

    @Override
    public boolean isCasting() {
        return chromecast.isCasting();
    }
}
