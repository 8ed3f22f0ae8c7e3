package org.fenlario.guesttools;

import org.fenlario.header.core.AsyncBackup;

/**
 * Flow that asks the hypervisor backend for guest tools info. It has no rollback step.
 */
class GuestToolsManagerImpl$36 extends org.fenlario.header.core.workflow.NoRollbackFlow {
    String __name__ = "get-vm-guest-tools-info-from-hypervisor";

    GuestToolsManagerImpl$36(GuestToolsManagerImpl manager, GuestToolsHypervisorBackend hypervisorBackend, org.fenlario.header.vm.VmInstanceInventory inv, org.fenlario.header.core.Completion completion) {
        this.manager = manager;
        this.hypervisorBackend = hypervisorBackend;
        this.inv = inv;
        this.completion = completion;
    }

    public void run(final org.fenlario.header.core.workflow.FlowTrigger trigger, final java.util.Map data) {
        // The caller's completion is registered as the callback's async backup, with no further
        // backups.
        hypervisorBackend.getVmGuestToolsInfo(inv, false, new org.fenlario.guesttools.GuestToolsManagerImpl$36$1(this, completion, new AsyncBackup[0], data, trigger, inv));
    }

    private final org.fenlario.guesttools.GuestToolsHypervisorBackend hypervisorBackend;
    private final org.fenlario.header.vm.VmInstanceInventory inv;
    private final org.fenlario.header.core.Completion completion;
    final org.fenlario.guesttools.GuestToolsManagerImpl manager;
}
