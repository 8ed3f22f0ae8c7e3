package org.fenlario.guesttools;

/**
 * What a QGA state reported by the host agent means for its stored state; noOperation keeps it.
 */
public enum GuestToolsQgaStateEvent {
    started,
    stopped,
    noOperation
}
