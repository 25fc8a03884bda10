/*
 * Gives indexed read-only access to the ads the parser built for one break, in the order of the
 * event's "ads" array. Its reference is the break reference plus ".ads".
 */
package com.valsafen.android.internal.valsatec;

import com.valsafen.android.api.event.valsatec.ValsaTecEvent;
import com.valsafen.android.api.valsatec.ads.ValsaTecAd;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.event.JsObjectDispatcher;

import java.util.List;

/**
 * The ads of a ValsaTec ad break, in the break's order.
 */
public class ValsaTecAdList extends JsObjectDispatcher<ValsaTecEvent> {

    /**
     * Kept, not copied, from the parser's list; no method here changes it.
     */
    private final List<ValsaTecAdImpl> ads;

    ValsaTecAdList(AbstractJsEventManager playerEventDispatcher, String jsRef, List<ValsaTecAdImpl> ads) {
        super(playerEventDispatcher, jsRef);
        this.ads = ads;
    }

    public int length() {
        return ads.size();
    }

    /**
     * An index outside 0 to length() - 1 throws IndexOutOfBoundsException from the list.
     */
    public ValsaTecAd getItem(int index) {
        return ads.get(index);
    }
}
