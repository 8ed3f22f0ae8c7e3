package org.fenlario.guesttools;

import org.fenlario.compute.host.MevocoKVMAgentCommands;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.kvm.KVMHostAsyncHttpCallMsg;

/**
 * Flow that fetches QGA state for all listed VMs from the host agent in one call.
 */
class GuestToolsManagerImpl$4 extends org.fenlario.header.core.workflow.NoRollbackFlow {
    String __name__;

    GuestToolsManagerImpl$4(GuestToolsManagerImpl manager, org.fenlario.guesttools.UpdateGuestToolsStateMsg msg, java.util.List vmInstanceUuidList, java.util.Map bundles) {
        super();
        this.manager = manager;
        this.msg = msg;
        this.vmInstanceUuidList = vmInstanceUuidList;
        this.bundles = bundles;
        __name__ = String.format("get-guest-tools-info-from-host-agent-%s", msg.getVmInstanceUuid());
    }

    public void run(final org.fenlario.header.core.workflow.FlowTrigger trigger, java.util.Map data) {
        // When QGA is not among the requested service types, the flow passes straight through and
        // the bundles are left untouched.
        if (!msg.getServiceTypeList().contains(GuestToolsServiceType.QGA)) {
            trigger.next();
            return;
        }
        KVMHostAsyncHttpCallMsg hmsg = new KVMHostAsyncHttpCallMsg();
        MevocoKVMAgentCommands.GetGuestToolsStateCmd cmd = new MevocoKVMAgentCommands.GetGuestToolsStateCmd();
        cmd.setVmInstanceUuids(vmInstanceUuidList);
        hmsg.setCommand(cmd);
        hmsg.setNoStatusCheck(true);
        hmsg.setHostUuid(msg.getHostUuid());
        hmsg.setPath("/vm/guesttools/state");
        // Routes the message to the service instance that owns the host uuid.
        manager.bus.makeTargetServiceIdByResourceUuid(hmsg, "host", msg.getHostUuid());
        // The trigger also serves as the callback's async backup.
        manager.bus.send(hmsg, new org.fenlario.guesttools.GuestToolsManagerImpl$4$1(this, trigger, new AsyncBackup[0], vmInstanceUuidList, bundles, msg, trigger));
    }

    private final org.fenlario.guesttools.UpdateGuestToolsStateMsg msg;
    final org.fenlario.guesttools.GuestToolsManagerImpl manager;
    private final java.util.Map bundles;
    private final java.util.List vmInstanceUuidList;
}
