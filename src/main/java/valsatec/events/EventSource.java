package valsatec.events;

import eventing.EventTarget;
import eventing.Listenable;

/**
 * Combines event-target and listener roles; getEventSource returns the associated target.
 */
public interface EventSource extends EventTarget, Listenable {

	/**
	 * Returns the associated event target.
	 */
	public EventTarget getEventSource();


}
