package com.valsafen.android.api.event.vr;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.EventTypeRegistry;

import vr.VRImpl;
import vrevents.DirectionChangeEventFactory;
import vrevents.StateChangeEventFactory;
import vrevents.StereoChangeEventFactory;

/**
 * Event types for {@link VREvent VR events}.
 */
public class VREventTypes {

    /**
     * Must stay above the constants below. Static fields initialise in textual order, and each
     * constant calls register on this registry while the class loads. Moved lower, it would still
     * be null at that point and class initialisation would fail.
     */
    private static final EventTypeRegistry<VREvent, VRImpl> registry = new EventTypeRegistry<>();

    /**
     * Gives access to every VR event type registered below.
     */
    public static EventTypeRegistry<VREvent, VRImpl> getRegistry() {
        return registry;
    }

    /**
     * The {@code directionchange} event is fired when the direction of the VR
     * player has changed.
     */
    public static final EventType<DirectionChangeEvent> DIRECTIONCHANGE = registry.register(new EventTypeDefinition<>("directionchange", DirectionChangeEventFactory.FACTORY, "valsafenEventProcessors.vr_DirectionChangeEvent_processor"));

    /**
     * The {@code stereochange} event is fired when the stereo mode of the VR
     * player has changed.
     */
    public static final EventType<StereoChangeEvent> STEREOCHANGE = registry.register(new EventTypeDefinition<>("stereochange", StereoChangeEventFactory.FACTORY, "valsafenEventProcessors.vr_StereoChangeEvent_processor"));

    /**
     * The {@code statechange} event is fired when the state of the VR
     * player has changed.
     */
    public static final EventType<StateChangeEvent> STATECHANGE = registry.register(new EventTypeDefinition<>("statechange", StateChangeEventFactory.FACTORY, "valsafenEventProcessors.vr_StateChangeEvent_processor"));
}
