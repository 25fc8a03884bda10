package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.PresentationModeChange;
import com.valsafen.android.internal.event.c_2;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.a_2;
import com.valsafen.android.internal.util.b_2;
import com.valsafen.android.internal.util.h_2;

import java.util.Date;

import org.json.JSONObject;

/**
 * Carries only its type and timestamp; nothing else is read from the JSON payload.
 */
public class PresentationModeChangeEvent 
	extends BasePlayerEvent<PresentationModeChange>
    implements PresentationModeChange
{
	/**
	 * eventDispatcher must be an a_2, otherwise this cast throws ClassCastException before any
	 * event is built.
	 */
	public static final PlayerEventFactory<PresentationModeChange> FACTORY = new PlayerEventFactory<PresentationModeChange>() {
		public Event createEvent(h_2 bridge, c_2 eventType, JSONObject json, EventDispatcher eventDispatcher) {
			a_2 player = (a_2) eventDispatcher;
			return new PresentationModeChangeEvent(eventType, b_2.c(json));
		}
	};


	/**
	 * Private, so instances come only from FACTORY, which passes its eventType through unchanged.
	 */
	private PresentationModeChangeEvent( EventType<PresentationModeChange> eventType, Date timeStamp ) {
		super( eventType, timeStamp );
	}	
}
