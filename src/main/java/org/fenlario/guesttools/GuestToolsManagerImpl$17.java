/*
 * Chain task that answers one GetVmGuestToolsInfoMsg. run restores the thread context and enters
 * runBody2 under the async backup advice, and runBody2 wraps runBody0 in the log-safe advice.
 * runBody0 loads the VM and chooses a guest-tools agent type from its platform and hypervisor
 * type. It then either replies NOT_SUPPORTED at once or hands the query to the hypervisor backend.
 * In the backend case, sending the reply and calling chain.next() are left to the completion.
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
import org.fenlario.header.vm.VmInstanceVO;

class GuestToolsManagerImpl$17 extends ChainTask {
    final GuestToolsManagerImpl manager;
    private final GetVmGuestToolsInfoMsg msg;

    GuestToolsManagerImpl$17(GuestToolsManagerImpl manager,AsyncBackup backup, AsyncBackup[] backups,final GetVmGuestToolsInfoMsg msg) {
        super(backup, backups);
        this.manager = manager;
        this.msg = msg;
        // The thread-context advice runs first; the finally block makes the mask-words advice run
        // even if that first call throws.
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    /**
     * Keyed on msg.getUuid(), the VM's uuid (getVmInstanceUuid() reads the same field), so the
     * queries for one VM run one after another.
     */
    public String getSyncSignature() {
        return "get-guest-tools-info-for-vm-" + this.msg.getUuid();
    }

    public void run(SyncTaskChain chain) {
        // restore the thread context, then run the body under the async backup advice
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new GuestToolsManagerImpl$17$AjcClosure3(new Object[]{this, chain}));
    }

    /**
     * The name equals the sync signature, so for a VM uuid of "abc" the name is
     * "get-guest-tools-info-for-vm-abc".
     */
    public String getName() {
        return this.getSyncSignature();
    }

    static final void runBody0(GuestToolsManagerImpl$17 task, SyncTaskChain chain) {
        VmInstanceVO vm = task.manager.dbf.findByUuid(task.msg.getVmInstanceUuid(), VmInstanceVO.class);
        GuestToolsAgentType type = GuestToolsAgentType.fromImagePlatformAndHypervisorType(ImagePlatform.valueOf(vm.getPlatform()), vm.getHypervisorType());
        // Unsupported platform and hypervisor pair: the code replies at once with status
        // NOT_SUPPORTED and no error. It advances the chain here because no completion is created
        // on this path.
        if (type == null) {
            GuestToolsManagerImpl.logger.debug(String.format("cannot get guest-tools info from vm[uuid:%s] because it's hypervisor type is not supported", task.msg.getUuid()));
            GetVmGuestToolsInfoReply reply = new GetVmGuestToolsInfoReply();
            reply.setStatus(GuestToolsAgentStatus.NOT_SUPPORTED.toString());
            task.manager.bus.reply(task.msg, reply);
            chain.next();
        } else {
            GuestToolsHypervisorBackend bkd = task.manager.getGuestToolsHypervisorBackend(type);
            // Passes the message's debug and read-metric-only flags through. The completion built
            // here replies to msg and advances chain, so this branch must not call chain.next()
            // itself.
            task.manager.getGuestToolsInfo(vm, bkd, task.msg.getDebug(), task.msg.isReadMetricOnly(), new GuestToolsManagerImpl$17$1(task, chain, new AsyncBackup[0], task.msg, chain));
        }

    }

    /**
     * Entered from run through AjcClosure3; wraps runBody0 in the log-safe advice through
     * AjcClosure1.
     */
    static final void runBody2(GuestToolsManagerImpl$17 target, SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(target, new GuestToolsManagerImpl$17$AjcClosure1(new Object[]{target, chain}));
    }
}
