package vr;

import com.valsafen.android.api.event.vr.VREvent;
import com.valsafen.android.api.vr.VR;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.event.JsObjectDispatcher;

/**
 * Java view of player.vr: its event listeners live in the shared player event manager.
 */
public class VRImpl extends JsObjectDispatcher<VREvent> implements VR {

    private static final String PLAYER_VR_JS = "player.vr";

    public VRImpl(AbstractJsEventManager playerEventDispatcher) {
        super(playerEventDispatcher, PLAYER_VR_JS);
    }
}
