package com.valsafen.android.internal.valsatec;

import com.valsafen.android.api.event.valsatec.ValsaTecEvent;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.event.JsObjectDispatcher;

/**
 * The ValsaTec ad-break list of the web player: the source of the events that bring its breaks.
 */
public class ValsaTecAdBreakList extends JsObjectDispatcher<ValsaTecEvent> {

    static final String JS_REF = "player.valsatec.ads.adBreaks";

    public ValsaTecAdBreakList(AbstractJsEventManager playerEventDispatcher) {
        super(playerEventDispatcher, JS_REF);
    }
}
