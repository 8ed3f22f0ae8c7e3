/*
 * run turns the VmInstanceVO into a VmInstanceInventory and asks the backend for guest tools info
 * with the request's readMetricOnly flag. It leaves next() or fail() on the trigger to the $19$1
 * completion, which shares this step's reply; run itself never touches the trigger.
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.vm.VmInstanceInventory;
import org.fenlario.header.vm.VmInstanceVO;

/**
 * Flow step that asks the hypervisor backend for the VM's guest tools info and copies it into the
 * reply.
 */
class GuestToolsManagerImpl$19 extends NoRollbackFlow {

    String __name__ = "get-vm-guest-tools-info-from-backend";

    final GuestToolsManagerImpl manager;
    private final GuestToolsHypervisorBackend bkd;
    private final VmInstanceVO vm;
    private final boolean readMetricOnly;
    private final GetVmGuestToolsInfoReply reply;

    GuestToolsManagerImpl$19(GuestToolsManagerImpl manager,GuestToolsHypervisorBackend bkd,VmInstanceVO vm,boolean readMetricOnly,GetVmGuestToolsInfoReply reply) {
        this.manager = manager;
        this.bkd = bkd;
        this.vm = vm;
        this.readMetricOnly = readMetricOnly;
        this.reply = reply;
    }

    /**
     * The flow's data map is not read; every input comes from the constructor.
     */
    public void run(FlowTrigger trigger, Map data) {
        this.bkd.getVmGuestToolsInfo(VmInstanceInventory.valueOf(this.vm), this.readMetricOnly, new GuestToolsManagerImpl$19$1(this, trigger, new AsyncBackup[0], this.reply, trigger));
    }
}
