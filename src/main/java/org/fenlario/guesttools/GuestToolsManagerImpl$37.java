/*
 * Flow step that acts on the version gathered by the previous hypervisor query. It refreshes the
 * VM's guest-tools tag when a version exists, then asks the backend to check the guest-tools info
 * before the VM stops, and moves on.
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.vm.VmInstanceInventory;

class GuestToolsManagerImpl$37 extends NoRollbackFlow {
    String __name__ = "check-guest-tools-info";

    GuestToolsManagerImpl$37(GuestToolsManagerImpl manager, VmInstanceInventory inv, GuestToolsHypervisorBackend hypervisorBackend) {
        this.manager = manager;
        this.inv = inv;
        this.hypervisorBackend = hypervisorBackend;
    }

    public void run(FlowTrigger trigger, Map data) {
    	// Null when the earlier query failed or reported no version. A value that is not a String
    	// would throw ClassCastException here.
    	String version = (String) data.get("version");
    	// With no version the tag is left untouched, but the backend check below still runs.
    	if (version != null) {
    		manager.updateGuestToolsTag(inv.getUuid(), version);
    		GuestToolsManagerImpl.logger.debug(String.format("re-create GuestTools tag for vm[uuid:%s] after receiving guest tools info", inv.getUuid()));
    	}
    	
    	// Receives the possibly null version. trigger.next runs only after this call returns
    	// normally.
    	hypervisorBackend.checkGuestToolsInfoBeforeVmStop(inv, version);
        trigger.next();
    }

    final GuestToolsManagerImpl manager;
    private final VmInstanceInventory inv;
    private final GuestToolsHypervisorBackend hypervisorBackend;
}
