/*
 * Done handler for the attach workflow. Once the flow finishes, it sends the reply to the original
 * attach message over the manager's bus. handle first runs SetThreadContextAspect's before advice,
 * then goes through AsyncBackupAspect's around advice, whose closure reaches the body. The handler
 * keeps the message and reply that were captured when the flow was built.
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowDoneHandler;

class GuestToolsManagerImpl$26 extends FlowDoneHandler {
    final GuestToolsManagerImpl manager;
    private final /* synthetic */ AttachGuestToolsIsoToVmMsg val$msg;
    private final /* synthetic */ AttachGuestToolsIsoToVmReply val$reply;

    GuestToolsManagerImpl$26(GuestToolsManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, AttachGuestToolsIsoToVmMsg msg, AttachGuestToolsIsoToVmReply reply) {
        super(backup, backups);
        this.manager = manager;
        this.val$msg = msg;
        this.val$reply = reply;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, new GuestToolsManagerImpl$26$AjcClosure1(new Object[]{this, data}));
    }

    static final void handle_aroundBody0(GuestToolsManagerImpl$26 self, Map data) {
        // The reply goes out as it was built. No error is set on this path, and the flow data map
        // is never read.
        self.manager.bus.reply(self.val$msg, self.val$reply);
    }
}
