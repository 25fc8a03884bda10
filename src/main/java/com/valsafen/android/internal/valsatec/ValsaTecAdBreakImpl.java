/*
 * Holds a break's script reference and its ad list, both built by the parser; the package-private
 * constructor keeps creation inside this package.
 */
package com.valsafen.android.internal.valsatec;

import com.valsafen.android.api.event.valsatec.ValsaTecEvent;
import com.valsafen.android.api.valsatec.ads.ValsaTecAdBreak;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.event.JsObjectDispatcher;

/**
 * A ValsaTec ad break, with the list of its ads.
 */
public class ValsaTecAdBreakImpl extends JsObjectDispatcher<ValsaTecEvent> implements ValsaTecAdBreak {

    private final ValsaTecAdList ads;

    ValsaTecAdBreakImpl(AbstractJsEventManager playerEventDispatcher, String jsRef, ValsaTecAdList ads) {
        super(playerEventDispatcher, jsRef);
        this.ads = ads;
    }

    /**
     * Returns the same list object on every call, fixed at construction.
     */
    public ValsaTecAdList getAds() {
        return ads;
    }
}
