package org.fenlario.guesttools;

/**
 * Flow that consumes the "version" left by get-vm-guest-tools-info-from-hypervisor.
 */
class GuestToolsManagerImpl$37 extends org.fenlario.header.core.workflow.NoRollbackFlow {
    String __name__ = "check-guest-tools-info";

    GuestToolsManagerImpl$37(GuestToolsManagerImpl manager, org.fenlario.header.vm.VmInstanceInventory inv, GuestToolsHypervisorBackend hypervisorBackend) {
        this.manager = manager;
        this.inv = inv;
        this.hypervisorBackend = hypervisorBackend;
    }

    public void run(org.fenlario.header.core.workflow.FlowTrigger trigger, java.util.Map data) {
    	String version = (String) data.get("version");
    	// The tag is re-created only when a version was stored.
    	if (version != null) {
    		manager.updateGuestToolsTag(inv.getUuid(), version);
    		GuestToolsManagerImpl.logger.debug(String.format("re-create GuestTools tag for vm[uuid:%s] after receiving guest tools info", inv.getUuid()));
    	}
    	
    	// This check runs whether or not a version exists, and the version may be null here.
    	hypervisorBackend.checkGuestToolsInfoBeforeVmStop(inv, version);
        trigger.next();
    }

    final org.fenlario.guesttools.GuestToolsManagerImpl manager;
    private final org.fenlario.header.vm.VmInstanceInventory inv;
    private final GuestToolsHypervisorBackend hypervisorBackend;
}
