/*
 * Supplies one shared GlobalCast that hands out GlobalChromecastImpl's own instance; apart from
 * that single instance the class holds no state.
 */
package app.cast;

import com.valsafen.android.api.cast.GlobalCast;
import com.valsafen.android.api.cast.chromecast.GlobalChromecast;
import com.valsafen.android.internal.chromecast.GlobalChromecastImpl;

public class GlobalCastSingleton implements GlobalCast {

    private static GlobalCastSingleton singleton;

    private GlobalCastSingleton() { }

    public static GlobalCastSingleton getInstance() {
        // Created on the first call; every later call returns the same object.
        if (singleton == null) singleton = new GlobalCastSingleton();
        return singleton;
    }

    @Override
    public GlobalChromecast getChromeCast() {
        return GlobalChromecastImpl.getInstance();
    }
}
