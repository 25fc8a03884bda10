// Stand-in for the video SDK's public API type com.valsafen.android.api.event.ads.AdsEventTypes (not
// served by any registry): the ad event types the tree names, with the web player's event names.
package com.valsafen.android.api.event.ads;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.ads.AdsImpl;
import com.valsafen.android.internal.ads.event.AdEvents;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.EventTypeRegistry;

public class AdsEventTypes {

    private static final EventTypeRegistry<AdEvent, AdsImpl> registry = new EventTypeRegistry<>();

    public static final EventType<AdBeginEvent> AD_BEGIN = registry.register(new EventTypeDefinition<>("adbegin", AdEvents.BEGIN));
    public static final EventType<AdEndEvent> AD_END = registry.register(new EventTypeDefinition<>("adend", AdEvents.END));
    public static final EventType<AdEvent> AD_FIRST_QUARTILE = registry.register(new EventTypeDefinition<>("adfirstquartile", AdEvents.PLAIN));
    public static final EventType<AdEvent> AD_MIDPOINT = registry.register(new EventTypeDefinition<>("admidpoint", AdEvents.PLAIN));
    public static final EventType<AdEvent> AD_THIRD_QUARTILE = registry.register(new EventTypeDefinition<>("adthirdquartile", AdEvents.PLAIN));
    public static final EventType<AdBreakBeginEvent> AD_BREAK_BEGIN = registry.register(new EventTypeDefinition<>("adbreakbegin", AdEvents.BREAK_BEGIN));
    public static final EventType<AdBreakEndEvent> AD_BREAK_END = registry.register(new EventTypeDefinition<>("adbreakend", AdEvents.BREAK_END));
}
