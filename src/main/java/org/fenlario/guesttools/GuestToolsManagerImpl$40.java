/*
 * Chain task that runs after a VM starts: it sends an UpdateVmNetworkConfigMsg so the VM's port
 * config reaches its host, and GuestToolsManagerImpl$40$1 then syncs the VM's config into its guest
 * and advances the chain. run goes through the thread-context hook and AsyncBackupAspect to
 * run_aroundBody2, which wraps run_aroundBody0 in LogSafeAspect's around advice.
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

class GuestToolsManagerImpl$40 extends ChainTask {
    final GuestToolsManagerImpl this$0;
    final String val$vmUuid;

    GuestToolsManagerImpl$40(GuestToolsManagerImpl this$0, AsyncBackup backup, AsyncBackup[] backups, String vmUuid) {
        super(backup, backups);
        this.this$0 = this$0;
        this.val$vmUuid = vmUuid;
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    public void run(SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new GuestToolsManagerImpl$40$AjcClosure3(new Object[]{this, chain}));
    }

    public String getSyncSignature() {
        return String.format("vm-config-sync-for-vm-%s", this.val$vmUuid);
    }

    public String getName() {
        return getSyncSignature();
    }

    static final void run_aroundBody0(GuestToolsManagerImpl$40 ajc$this, SyncTaskChain chain) {
        UpdateVmNetworkConfigMsg msg = new UpdateVmNetworkConfigMsg();
        msg.setVmInstanceUuid(ajc$this.val$vmUuid);
        ajc$this.this$0.bus.makeTargetServiceIdByResourceUuid(msg, "guest.tools", ajc$this.val$vmUuid);
        ajc$this.this$0.bus.send(msg, new GuestToolsManagerImpl$40$1(ajc$this, chain, new AsyncBackup[0], chain));
    }

    static final void run_aroundBody2(GuestToolsManagerImpl$40 ajc$this, SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(ajc$this, new GuestToolsManagerImpl$40$AjcClosure1(new Object[]{ajc$this, chain}));
    }
}
