/*
 * Creates a ready-state change event from a JSON payload, holding a timestamp, the playback
 * position and a ReadyState converted from an integer code. The constructor fixes the type to
 * READYSTATECHANGE whatever type definition the factory receives.
 */
package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.api.event.player.ReadyStateChangeEvent;
import com.valsafen.android.api.player.ReadyState;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

import json.JsonReader;

public class ReadyStateChangeEventImpl 
	extends BasePlayerEvent<ReadyStateChangeEvent>
    implements ReadyStateChangeEvent
{
	public static final PlayerEventFactory<ReadyStateChangeEvent> FACTORY = new PlayerEventFactory() {
		public Event createEvent(JavaScriptBridge bridge, EventTypeDefinition eventType, JSONObject json, EventDispatcher eventDispatcher) {
			PlayerImpl player = (PlayerImpl) eventDispatcher;
			JsonReader reader = new JsonReader(json);
			// currentTime is optional here: optDouble gives 0 when the key is absent or not
			// numeric. readyState is read through JsonReader.getInt and then converted to the enum
			// by ReadyState.from.
			return new ReadyStateChangeEventImpl(InternalConstants.getTimestamp(json), json.optDouble("currentTime", 0), ReadyState.from(reader.getInt("readyState")));
		}
	};

	private final double currentTime;
	private final ReadyState readyState; 
	
	public ReadyStateChangeEventImpl( Date timeStamp, double currentTime, ReadyState readyState ) {
		super( PlayerEventTypes.READYSTATECHANGE, timeStamp );
		this.currentTime = currentTime;
		this.readyState = readyState;
	}	


	@Override
	public double getCurrentTime() {
		return currentTime;
	}
	
	@Override
	public ReadyState getReadyState() {
		return readyState;
	}
}
