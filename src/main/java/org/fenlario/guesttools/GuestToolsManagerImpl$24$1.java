/*
 * Bus callback that ends the download step of the attach flow. run sets thread context, then goes
 * through AsyncBackupAspect's around advice via GuestToolsManagerImpl$24$1$AjcClosure1 into
 * run_aroundBody0, which calls either fail or next on the step's trigger.
 */
package org.fenlario.guesttools;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.message.MessageReply;

/**
 * Moves the attach flow on once the ISO download has answered, or fails it with the download's error.
 */
class GuestToolsManagerImpl$24$1 extends CloudBusCallBack {
    final GuestToolsManagerImpl$24 this$1;
    /**
     * The download step's trigger. The constructor receives it twice, and this copy is the one the
     * body drives.
     */
    private final /* synthetic */ FlowTrigger val$trigger;

    GuestToolsManagerImpl$24$1(GuestToolsManagerImpl$24 this$1, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger) {
        super(backup, backups);
        this.this$1 = this$1;
        this.val$trigger = trigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new GuestToolsManagerImpl$24$1$AjcClosure1(new Object[]{this, reply}));
    }

    static final void run_aroundBody0(GuestToolsManagerImpl$24$1 ajc$this, MessageReply reply) {
        // The return after fail matters: without it a failed download would also call next and
        // start the following step.
        if (!reply.isSuccess()) {
            ajc$this.val$trigger.fail(reply.getError());
            return;
        }
        ajc$this.val$trigger.next();
    }
}
