/*
 * Workflow step that attaches the guest tools ISO to a VM and has no rollback action. Running it
 * only submits a chain task to the manager's thread facility. The step finishes later, when that
 * task's completion advances or fails the trigger.
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.vm.VmInstanceVO;

class GuestToolsManagerImpl$25 extends NoRollbackFlow {
    String __name__ = "attach guest tools iso to vm";
    final GuestToolsManagerImpl manager;
    private final /* synthetic */ AttachGuestToolsIsoToVmMsg val$msg;
    private final /* synthetic */ VmInstanceVO val$vm;
    private final /* synthetic */ AttachGuestToolsIsoToVmReply val$reply;

    GuestToolsManagerImpl$25(GuestToolsManagerImpl manager, AttachGuestToolsIsoToVmMsg msg, VmInstanceVO vm, AttachGuestToolsIsoToVmReply reply) {
        this.manager = manager;
        this.val$msg = msg;
        this.val$vm = vm;
        this.val$reply = reply;
    }

    public void run(FlowTrigger trigger, Map data) {
        // The trigger is passed twice: once as the task's backup and once as the trigger that the
        // completion later moves or fails. The flow data map is not used.
        this.manager.thdf.chainSubmit(new GuestToolsManagerImpl$25$1(this, trigger, new AsyncBackup[0], this.val$msg, this.val$vm, this.val$reply, trigger));
    }
}
