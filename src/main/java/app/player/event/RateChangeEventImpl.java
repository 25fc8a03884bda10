/*
 * Models a playback-rate change as an event with a timestamp, the current position and the new
 * rate, all read from JSON by the static factory. The factory ignores its eventType argument
 * because the constructor always uses the RATECHANGE type. The public constructor lets other code
 * build the event directly without JSON.
 */
package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.api.event.player.RateChangeEvent;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

import json.JsonReader;

public class RateChangeEventImpl 
	extends BasePlayerEvent<RateChangeEvent>
    implements RateChangeEvent
{
	public static final PlayerEventFactory<RateChangeEvent> FACTORY = new PlayerEventFactory() {
		public Event createEvent(JavaScriptBridge bridge, EventTypeDefinition eventType, JSONObject json, EventDispatcher eventDispatcher) {
			PlayerImpl player = (PlayerImpl) eventDispatcher;
			JsonReader reader = new JsonReader(json);
			// The timestamp comes from InternalConstants.getTimestamp(json); both values are read as doubles from
			// "currentTime" and "playbackRate".
			return new RateChangeEventImpl(InternalConstants.getTimestamp(json), reader.getDouble("currentTime"), reader.getDouble("playbackRate"));
		}
	};


	private final double currentTime;
	private final double playbackRate;
	
	
	/**
	 * Both values are stored exactly as given, with no range check, so a zero or negative rate is
	 * kept as it is.
	 */
	public RateChangeEventImpl( Date timeStamp, double currentTime, double playbackRate ) {
		super( PlayerEventTypes.RATECHANGE, timeStamp );
		this.currentTime = currentTime;
		this.playbackRate = playbackRate;
	}	


	@Override
	public double getCurrentTime() {
		return currentTime;
	}
	
	@Override
	public double getPlaybackRate() {
		return playbackRate;
	}
}
