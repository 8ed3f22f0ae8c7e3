package org.fenlario.guesttools;

/**
 * The status of a VM's guest tools agent, as the hypervisor backend reports it.
 */
public enum GuestToolsAgentStatus {
    RUNNING,
    NOT_RUNNING,
    NOT_CONNECTED,
    NOT_SUPPORTED
}
