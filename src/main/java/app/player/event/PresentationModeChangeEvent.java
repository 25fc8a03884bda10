/*
 * Builds a player event that reports a presentation mode change and carries only an event type and
 * a timestamp read from the incoming JSON. The private constructor means the static factory is the
 * only way to create one.
 */
package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.PresentationModeChange;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

public class PresentationModeChangeEvent 
	extends BasePlayerEvent<PresentationModeChange>
    implements PresentationModeChange
{
	/**
	 * eventDispatcher must be a PlayerImpl, otherwise this cast throws ClassCastException before any
	 * event is built.
	 */
	public static final PlayerEventFactory<PresentationModeChange> FACTORY = new PlayerEventFactory() {
		// Passes the received type definition straight through, and reads no payload field other
		// than the timestamp.
		public Event createEvent(JavaScriptBridge bridge, EventTypeDefinition eventType, JSONObject json, EventDispatcher eventDispatcher) {
			PlayerImpl player = (PlayerImpl) eventDispatcher;
			return new PresentationModeChangeEvent(eventType, InternalConstants.getTimestamp(json));
		}
	};


	private PresentationModeChangeEvent( EventType<PresentationModeChange> eventType, Date timeStamp ) {
		super( eventType, timeStamp );
	}	
}
