package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.ProgressEvent;
import com.valsafen.android.internal.event.c_2;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.a_2;
import com.valsafen.android.internal.util.b_2;
import com.valsafen.android.internal.util.h_2;

import java.util.Date;

import org.json.JSONObject;

import json.JsonReader;

public class ProgressEventImpl 
	extends BasePlayerEvent<ProgressEvent>
    implements ProgressEvent
{
	public static final PlayerEventFactory<ProgressEvent> FACTORY = new PlayerEventFactory<ProgressEvent>() {
		public Event createEvent(h_2 bridge, c_2 eventType, JSONObject json, EventDispatcher eventDispatcher) {
			a_2 player = (a_2) eventDispatcher;
			JsonReader reader = new JsonReader(json);
			// The timestamp comes from b_2.c(json) and currentTime from the "currentTime" key;
			// eventType is passed through as received.
			return new ProgressEventImpl(eventType, b_2.c(json), reader.getDouble("currentTime"));
		}
	};


	/**
	 * Playback position at the moment the event was built.
	 */
	private final double currentTime; 
	
	private ProgressEventImpl( EventType<ProgressEvent> eventType, Date timeStamp, double currentTime ) {
		super( eventType, timeStamp );
		this.currentTime = currentTime;
	}	


	@Override
	public double getCurrentTime() {
		return currentTime;
	}	
}
