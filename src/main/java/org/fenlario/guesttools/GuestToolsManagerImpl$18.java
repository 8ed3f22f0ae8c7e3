/*
 * Flow step that asks the hypervisor backend for a VM's metrics routing status and merges the
 * answer into the guest-tools info reply. skip drops the step when debugItems is null or empty.
 * run starts the backend query with a completion that logs the status, merges it and moves the
 * flow on after both success and failure.
 */
package org.fenlario.guesttools;

import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.vm.VmInstanceInventory;
import org.fenlario.header.vm.VmInstanceVO;

class GuestToolsManagerImpl$18 extends NoRollbackFlow {

    String __name__ = "debug-for-getting-vm-metrics-routing-status";

    final GuestToolsManagerImpl manager;
    private final Set debugItems;
    private final GuestToolsHypervisorBackend bkd;
    private final VmInstanceVO vm;
    private final GetVmGuestToolsInfoReply reply;

    GuestToolsManagerImpl$18(GuestToolsManagerImpl manager,Set debugItems,GuestToolsHypervisorBackend bkd,VmInstanceVO vm,GetVmGuestToolsInfoReply reply) {
        this.manager = manager;
        this.debugItems = debugItems;
        this.bkd = bkd;
        this.vm = vm;
        this.reply = reply;
    }

    @Override
    public boolean skip(Map data) {
        return CollectionUtils.isEmpty(this.debugItems);
    }

    public void run(FlowTrigger trigger, Map data) {
        this.bkd.getVmMetricsRoutingStatus(VmInstanceInventory.valueOf(this.vm), this.debugItems, new GuestToolsManagerImpl$18$1(this, trigger, new AsyncBackup[0], this.reply, trigger, this.vm));
    }

    /**
     * Builds one log entry: a header naming the VM, followed by one "key: value" line per entry,
     * in the map's iteration order.
     */
    void printVmMetricsRoutingStatus(Map<String, String> values) {
        StringBuilder builder = new StringBuilder(1024);
        builder.append("vm[uuid:").append(vm.getUuid()).append("] metrics routing status list below:\n");
        values.forEach((k, v) -> builder.append(k).append(": ").append(v).append('\n'));
        GuestToolsManagerImpl.logger.info(builder.toString());
    }
}
