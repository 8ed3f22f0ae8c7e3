/*
 * Flow step that asks the host agent for the QGA state of a list of VMs in one call. It is skipped
 * when the message does not request the QGA service. Otherwise it sends a KVM host HTTP command
 * over the cloud bus. The reply is handled by GuestToolsManagerImpl$4$1, which fills the shared
 * bundles map and advances the trigger.
 */
package org.fenlario.guesttools;

import java.util.List;
import java.util.Map;

import org.fenlario.compute.host.MevocoKVMAgentCommands;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.kvm.KVMHostAsyncHttpCallMsg;

class GuestToolsManagerImpl$4 extends NoRollbackFlow {
    String __name__;

    GuestToolsManagerImpl$4(GuestToolsManagerImpl manager, UpdateGuestToolsStateMsg msg, List vmInstanceUuidList, Map bundles) {
        super();
        this.manager = manager;
        this.msg = msg;
        this.vmInstanceUuidList = vmInstanceUuidList;
        this.bundles = bundles;
        // The step name carries the message's VM uuid, although the command covers the whole
        // vmInstanceUuidList.
        __name__ = String.format("get-guest-tools-info-from-host-agent-%s", msg.getVmInstanceUuid());
    }

    public void run(final FlowTrigger trigger, Map data) {
        // If QGA is not among the requested service types, no call is made and the bundles keep
        // whatever they already held.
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
        // Sets the message's target service from the host uuid, so this must run before send.
        manager.bus.makeTargetServiceIdByResourceUuid(hmsg, "host", msg.getHostUuid());
        // The trigger is passed twice: once as the callback's AsyncBackup and once as the trigger
        // it advances.
        manager.bus.send(hmsg, new GuestToolsManagerImpl$4$1(this, trigger, new AsyncBackup[0], vmInstanceUuidList, bundles, msg, trigger));
    }

    private final UpdateGuestToolsStateMsg msg;
    final GuestToolsManagerImpl manager;
    private final Map bundles;
    private final List vmInstanceUuidList;
}
