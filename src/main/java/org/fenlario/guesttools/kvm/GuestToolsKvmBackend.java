package org.fenlario.guesttools.kvm;

import java.util.Map;
import java.util.Set;

import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.guesttools.GuestToolsHypervisorBackend;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.vm.VmInstanceInventory;

/**
 * The guest tools on KVM: each call goes to the agent of the VM's host.
 */
public class GuestToolsKvmBackend implements GuestToolsHypervisorBackend {
    final CloudBus bus;
    final DatabaseFacade dbf;

    public GuestToolsKvmBackend(CloudBus bus, DatabaseFacade dbf) {
        this.bus = bus;
        this.dbf = dbf;
    }

    @Override
    public String getHypervisorType() {
        return "KVM";
    }

    // ---- scripts, commands and files ----

    // ---- guest tools state and info ----

    @Override
    public void getVmGuestToolsInfo(VmInstanceInventory inv, boolean readMetricOnly, ReturnValueCompletion<GuestToolsKvmCommands.GetVmGuestToolsInfoRsp> completion) {
        completion.fail(Platform.operr("not joined yet"));
    }

    @Override
    public void getVmMetricsRoutingStatus(VmInstanceInventory inv, Set<String> debugItems, ReturnValueCompletion<Map<String, String>> completion) {
        completion.fail(Platform.operr("not joined yet"));
    }

    @Override
    public void checkGuestToolsInfoBeforeVmStop(VmInstanceInventory inv, String version) {
    }

    // ---- guest tools ISO ----

    @Override
    public void attachGuestToolsIsoToVm(VmInstanceInventory inv, Completion completion) {
        completion.fail(Platform.operr("not joined yet"));
    }

    @Override
    public void detachGuestToolsIsoFromVm(VmInstanceInventory inv, Completion completion) {
        completion.fail(Platform.operr("not joined yet"));
    }

    @Override
    public void updateHostGuestToolsTag(String hostUuid, String version) {
    }

    // ---- network config and custom specifications ----
}
