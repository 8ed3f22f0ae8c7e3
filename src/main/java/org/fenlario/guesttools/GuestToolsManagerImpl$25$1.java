/*
 * Chain task that attaches the guest tools ISO to one VM, submitted to the manager's task chain.
 * Its sync signature is keyed on the VM UUID taken from the message. When run, it sets thread
 * context and passes through AsyncBackupAspect's and LogSafeAspect's around advice. It then picks
 * the guest tools backend from the VM's platform and starts the attach, handing over a completion
 * that carries the flow trigger and this chain.
 */
package org.fenlario.guesttools;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.image.ImagePlatform;
import org.fenlario.header.vm.VmInstanceInventory;
import org.fenlario.header.vm.VmInstanceVO;

class GuestToolsManagerImpl$25$1 extends ChainTask {
    final GuestToolsManagerImpl$25 outer;
    private final /* synthetic */ AttachGuestToolsIsoToVmMsg val$msg;
    private final /* synthetic */ VmInstanceVO val$vm;
    private final /* synthetic */ AttachGuestToolsIsoToVmReply val$reply;
    private final /* synthetic */ FlowTrigger val$trigger;

    GuestToolsManagerImpl$25$1(GuestToolsManagerImpl$25 outer, AsyncBackup backup, AsyncBackup[] backups, AttachGuestToolsIsoToVmMsg msg, VmInstanceVO vm, AttachGuestToolsIsoToVmReply reply, FlowTrigger trigger) {
        super(backup, backups);
        this.outer = outer;
        this.val$msg = msg;
        this.val$vm = vm;
        this.val$reply = reply;
        this.val$trigger = trigger;
        // HasThreadContextAspect's after advice runs first. The finally makes
        // PassMaskWordsAspect's after advice run even if the first advice throws.
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    /**
     * Example: a message with VM UUID abc gives "attach-guest-tools-iso-on-vm-abc", so every
     * attach aimed at the same VM shares one signature.
     */
    public String getSyncSignature() {
        return "attach-guest-tools-iso-on-vm-" + this.val$msg.getVmInstanceUuid();
    }

    public void run(SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        // Closure 3 leads to run_aroundBody2, which adds the LogSafeAspect layer before the real
        // body in run_aroundBody0.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new GuestToolsManagerImpl$25$1$AjcClosure3(new Object[]{this, chain}));
    }

    public String getName() {
        return getSyncSignature();
    }

    static final void run_aroundBody0(GuestToolsManagerImpl$25$1 self, SyncTaskChain chain) {
        // The VM's platform string is parsed with ImagePlatform.valueOf and mapped to an agent
        // type, and that agent type selects the hypervisor backend.
        GuestToolsAgentType agentType = GuestToolsAgentType.fromImagePlatform(ImagePlatform.valueOf(self.val$vm.getPlatform()));
        // The reply is passed as the completion's backup and the chain is handed along with it.
        // This task never calls chain.next() itself; the completion does that on both outcomes.
        self.outer.manager.getGuestToolsHypervisorBackend(agentType).attachGuestToolsIsoToVm(VmInstanceInventory.valueOf(self.val$vm), new GuestToolsManagerImpl$25$1$1(self, self.val$reply, new AsyncBackup[0], self.val$trigger, chain));
    }

    static final void run_aroundBody2(GuestToolsManagerImpl$25$1 self, SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(self, new GuestToolsManagerImpl$25$1$AjcClosure1(new Object[]{self, chain}));
    }
}
