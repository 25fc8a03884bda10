/*
 * Keeps an ad's uid beside the script reference the parser built from that same uid, so getUid
 * matches the value that reference searches for.
 */
package com.valsafen.android.internal.valsatec;

import com.valsafen.android.api.event.valsatec.ValsaTecEvent;
import com.valsafen.android.api.valsatec.ads.ValsaTecAd;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.event.JsObjectDispatcher;

/**
 * A ValsaTec ad, known by its uid.
 */
public class ValsaTecAdImpl extends JsObjectDispatcher<ValsaTecEvent> implements ValsaTecAd {

    /**
     * Set once in the constructor and never changed.
     */
    private final long uid;

    ValsaTecAdImpl(AbstractJsEventManager playerEventDispatcher, String jsRef, long uid) {
        super(playerEventDispatcher, jsRef);
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
