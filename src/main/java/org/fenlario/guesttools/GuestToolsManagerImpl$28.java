/*
 * Runs the detach of the guest tools ISO from one VM as a ChainTask whose sync signature is built
 * from the message's VM UUID. run passes first through thread-context advice, then async-backup
 * advice. Next comes log-safe advice, and then run_aroundBody0 picks the guest tools backend from
 * the VM's platform and asks it to detach the ISO. The chain is not advanced in this class. It is
 * handed, along with msg and reply, to the nested completion that receives the backend's result.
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
import org.fenlario.header.image.ImagePlatform;
import org.fenlario.header.vm.VmInstanceInventory;
import org.fenlario.header.vm.VmInstanceVO;

class GuestToolsManagerImpl$28 extends ChainTask {
    final GuestToolsManagerImpl manager;
    private final /* synthetic */ DetachGuestToolsIsoFromVmMsg msg;
    private final /* synthetic */ VmInstanceVO vm;
    private final /* synthetic */ DetachGuestToolsIsoFromVmReply reply;

    GuestToolsManagerImpl$28(GuestToolsManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, DetachGuestToolsIsoFromVmMsg msg, VmInstanceVO vm, DetachGuestToolsIsoFromVmReply reply) {
        this.manager = manager;
        this.msg = msg;
        this.vm = vm;
        this.reply = reply;
        super(backup, backups);
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    /**
     * Keys the task by VM. For example, VM UUID abc gives detach-guest-tools-iso-on-vm-abc, so
     * detach requests for different VMs get different signatures.
     */
    public String getSyncSignature() {
        return "detach-guest-tools-iso-on-vm-" + this.msg.getVmInstanceUuid();
    }

    public void run(SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new GuestToolsManagerImpl$28$AjcClosure3(new Object[]{this, chain}));
    }

    /**
     * Because the name is the signature, the task's name shows which VM it targets.
     */
    public String getName() {
        return getSyncSignature();
    }

    static final void run_aroundBody0(GuestToolsManagerImpl$28 ajc$this, SyncTaskChain chain) {
        // The agent type comes from the VM's platform string, and that type decides which
        // hypervisor backend handles the detach.
        GuestToolsAgentType agentType = GuestToolsAgentType.fromImagePlatform(ImagePlatform.valueOf(ajc$this.vm.getPlatform()));
        // The chain is passed on instead of being advanced here, so advancing it is left to the
        // nested completion once the backend answers.
        ajc$this.manager.getGuestToolsHypervisorBackend(agentType).detachGuestToolsIsoFromVm(VmInstanceInventory.valueOf(ajc$this.vm), new GuestToolsManagerImpl$28$1(ajc$this, ajc$this.reply, new AsyncBackup[0], ajc$this.msg, ajc$this.reply, chain));
    }

    /**
     * Outer layer: it runs the inner body inside the LogSafeAspect around advice, using a closure
     * that holds this and the chain.
     */
    static final void run_aroundBody2(GuestToolsManagerImpl$28 ajc$this, SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(ajc$this, new GuestToolsManagerImpl$28$AjcClosure1(new Object[]{ajc$this, chain}));
    }
}
