package com.valsafen.android.internal.valsatec;

import com.valsafen.android.api.event.valsatec.ValsaTecEvent;
import com.valsafen.android.api.valsatec.ads.ValsaTecAd;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.event.JsObjectDispatcher;

import java.util.List;

/**
 * The ads of a ValsaTec ad break, in the break's order.
 */
public class e_2 extends JsObjectDispatcher<ValsaTecEvent> {

    private final List<d_2> ads;

    e_2(AbstractJsEventManager playerEventDispatcher, String jsRef, List<d_2> ads) {
        super(playerEventDispatcher, jsRef);
        this.ads = ads;
    }

    public int length() {
        return ads.size();
    }

    public ValsaTecAd e(int index) {
        return ads.get(index);
    }
}
