package org.fenlario.guesttools;

import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.vm.VmInstanceVO;

/**
 * First step of the attach flow: the VM's host must hold this management node's guest tools ISO
 * before it can be attached, so the flow downloads it there (a host that holds it already skips the
 * download).
 */
class GuestToolsManagerImpl$24 extends NoRollbackFlow {
    String __name__ = "download guest tools iso to host";
    final GuestToolsManagerImpl manager;
    private final /* synthetic */ VmInstanceVO val$vm;

    GuestToolsManagerImpl$24(GuestToolsManagerImpl manager, VmInstanceVO vm) {
        this.manager = manager;
        this.val$vm = vm;
    }

    public void run(FlowTrigger trigger, Map data) {
        DownloadGuestToolsIsoToHostMsg msg = new DownloadGuestToolsIsoToHostMsg();
        msg.setHostUuid(this.val$vm.getHostUuid());
        this.manager.bus.makeTargetServiceIdByResourceUuid(msg, "guest.tools", this.val$vm.getHostUuid());
        this.manager.bus.send(msg, new GuestToolsManagerImpl$24$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
