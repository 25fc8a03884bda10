package com.valsafen.android.internal.valsatec;

import com.valsafen.android.api.event.valsatec.ValsaTecEvent;
import com.valsafen.android.api.valsatec.ads.ValsaTecAdBreak;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.event.JsObjectDispatcher;

/**
 * A ValsaTec ad break, with the list of its ads.
 */
public class b_2 extends JsObjectDispatcher<ValsaTecEvent> implements ValsaTecAdBreak {

    private final e_2 ads;

    b_2(AbstractJsEventManager playerEventDispatcher, String jsRef, e_2 ads) {
        super(playerEventDispatcher, jsRef);
        this.ads = ads;
    }

    public e_2 getAds() {
        return ads;
    }
}
