package com.valsafen.android.internal.valsatec;

import com.valsafen.android.api.event.valsatec.ValsaTecEvent;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.event.JsObjectDispatcher;

/**
 * The player's ValsaTec (server-side ad insertion) controller, player.valsatec of the web player:
 * the source of its ping, preplay and asset-info response events. The feature is not in this
 * build: PlayerImpl keeps the field null and getValsaTec returns null.
 */
public class ValsaTecController extends JsObjectDispatcher<ValsaTecEvent> {

    public ValsaTecController(AbstractJsEventManager playerEventDispatcher) {
        super(playerEventDispatcher, "player.valsatec");
    }
}
