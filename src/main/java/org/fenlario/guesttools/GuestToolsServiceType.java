package org.fenlario.guesttools;

/**
 * The parts of the guest tools whose state an UpdateGuestToolsStateMsg refreshes.
 */
public enum GuestToolsServiceType {
    ZWatch,
    QGA
}
