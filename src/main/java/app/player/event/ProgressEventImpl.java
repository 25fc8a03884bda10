/*
 * Turns a JSON progress payload into an immutable event holding a timestamp and the playback
 * position. The private constructor leaves the static factory as the only entry point, and
 * getCurrentTime returns the value read once at creation.
 */
package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.ProgressEvent;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

import json.JsonReader;

public class ProgressEventImpl 
	extends BasePlayerEvent<ProgressEvent>
    implements ProgressEvent
{
	/**
	 * Has no fields of its own, so this one shared instance can build an event for every progress
	 * payload.
	 */
	public static final PlayerEventFactory<ProgressEvent> FACTORY = new PlayerEventFactory() {
		public Event createEvent(JavaScriptBridge bridge, EventTypeDefinition eventType, JSONObject json, EventDispatcher eventDispatcher) {
			PlayerImpl player = (PlayerImpl) eventDispatcher;
			JsonReader reader = new JsonReader(json);
			// The timestamp comes from InternalConstants.getTimestamp(json) and currentTime from the "currentTime" key;
			// eventType is passed through as received.
			return new ProgressEventImpl(eventType, InternalConstants.getTimestamp(json), reader.getDouble("currentTime"));
		}
	};


	/**
	 * Set only in the constructor from the payload's currentTime value and never changed
	 * afterwards.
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
