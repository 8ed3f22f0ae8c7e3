/*
 * Flow step that asks the hypervisor backend for the VM's guest-tools info before the VM stops.
 * The reply is handled by GuestToolsManagerImpl$36$1, which may put "version" into the flow data
 * and then moves the flow on.
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.vm.VmInstanceInventory;

class GuestToolsManagerImpl$36 extends NoRollbackFlow {
    String __name__ = "get-vm-guest-tools-info-from-hypervisor";

    GuestToolsManagerImpl$36(GuestToolsManagerImpl manager, GuestToolsHypervisorBackend hypervisorBackend, VmInstanceInventory inv, Completion completion) {
        this.manager = manager;
        this.hypervisorBackend = hypervisorBackend;
        this.inv = inv;
        this.completion = completion;
    }

    public void run(final FlowTrigger trigger, final Map data) {
        // The caller's completion doubles as the callback's AsyncBackup, and the extra backups
        // array is empty. The flow waits until the callback calls trigger.next.
        hypervisorBackend.getVmGuestToolsInfo(inv, false, new GuestToolsManagerImpl$36$1(this, completion, new AsyncBackup[0], data, trigger, inv));
    }

    private final GuestToolsHypervisorBackend hypervisorBackend;
    private final VmInstanceInventory inv;
    private final Completion completion;
    final GuestToolsManagerImpl manager;
}
