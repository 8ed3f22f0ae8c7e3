package org.fenlario.guesttools;

/**
 * Told when a part of a VM's config has reached its guest.
 */
public class VmConfigSyncHelper {
    public void afterVmSyncPorts(String vmUuid) {
        GuestToolsManagerImpl.logger.info(String.format("the ports of vm[uuid:%s] reached its guest", vmUuid));
    }

    public void afterVmSyncHostname(String vmUuid) {
        GuestToolsManagerImpl.logger.info(String.format("the hostname of vm[uuid:%s] reached its guest", vmUuid));
    }
}
