/*
 * Bus callback for the host-side port configuration sync. When the hypervisor answers, it copies
 * any error into the UpdateVmNetworkConfigReply, replies to the original UpdateVmNetworkConfigMsg
 * and releases the sync chain. run passes through the thread-context hook and AsyncBackupAspect
 * before run_aroundBody0 executes. The reply, message and chain are captured at construction from
 * the ChainTask that sent the request.
 */
package org.fenlario.guesttools;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class GuestToolsManagerImpl$22$1 extends CloudBusCallBack {
    final GuestToolsManagerImpl$22 this$1;
    private final UpdateVmNetworkConfigReply val$reply;
    private final UpdateVmNetworkConfigMsg val$msg;
    private final SyncTaskChain val$chain;

    GuestToolsManagerImpl$22$1(GuestToolsManagerImpl$22 this$1, AsyncBackup backup, AsyncBackup[] backups, UpdateVmNetworkConfigReply reply, UpdateVmNetworkConfigMsg msg, SyncTaskChain chain) {
        super(backup, backups);
        this.this$1 = this$1;
        this.val$reply = reply;
        this.val$msg = msg;
        this.val$chain = chain;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply agentReply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new GuestToolsManagerImpl$22$1$AjcClosure1(new Object[]{this, agentReply}));
    }

    static final void run_aroundBody0(GuestToolsManagerImpl$22$1 ajc$this, MessageReply agentReply) {
        // On a successful agent reply, the caller's reply is sent with no error set.
        if (!agentReply.isSuccess()) {
            ajc$this.val$reply.setError(agentReply.getError());
        }
        ajc$this.this$1.this$0.bus.reply(ajc$this.val$msg, ajc$this.val$reply);
        // next() runs after the reply on both paths, so the chain always moves on to its next
        // queued task.
        ajc$this.val$chain.next();
    }
}
