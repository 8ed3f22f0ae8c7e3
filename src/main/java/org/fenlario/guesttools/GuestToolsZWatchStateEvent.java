package org.fenlario.guesttools;

/**
 * What a query of the metrics agent means for its stored state; noOperation keeps it.
 */
public enum GuestToolsZWatchStateEvent {
    started,
    stopped,
    noOperation
}
