/*
 * Bus callback for the port config sent to the host after a VM starts. A failure is only logged;
 * the VM's config is then synced into its guest either way and the chain moves on.
 */
package org.fenlario.guesttools;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class GuestToolsManagerImpl$40$1 extends CloudBusCallBack {
    final GuestToolsManagerImpl$40 this$1;
    private final SyncTaskChain val$chain;

    GuestToolsManagerImpl$40$1(GuestToolsManagerImpl$40 this$1, AsyncBackup backup, AsyncBackup[] backups, SyncTaskChain chain) {
        super(backup, backups);
        this.this$1 = this$1;
        this.val$chain = chain;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new GuestToolsManagerImpl$40$1$AjcClosure1(new Object[]{this, reply}));
    }

    static final void run_aroundBody0(GuestToolsManagerImpl$40$1 ajc$this, MessageReply reply) {
        if (!reply.isSuccess()) {
            GuestToolsManagerImpl.logger.warn(String.format("vm[uuid:%s] sync ports config to its host failed, error: %s", ajc$this.this$1.val$vmUuid, reply.getError().getDetails()));
        }
        ajc$this.this$1.this$0.syncVmConfig(ajc$this.this$1.val$vmUuid);
        ajc$this.val$chain.next();
    }
}
