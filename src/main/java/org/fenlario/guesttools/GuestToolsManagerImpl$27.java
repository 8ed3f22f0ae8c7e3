/*
 * Error handler for the attach workflow. When the flow fails, it puts the error code on the reply
 * and sends the reply to the original attach message over the manager's bus. handle first sets
 * thread context, then passes through AsyncBackupAspect's around advice to reach the body.
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;

class GuestToolsManagerImpl$27 extends FlowErrorHandler {
    final GuestToolsManagerImpl manager;
    private final /* synthetic */ AttachGuestToolsIsoToVmReply val$reply;
    private final /* synthetic */ AttachGuestToolsIsoToVmMsg val$msg;

    GuestToolsManagerImpl$27(GuestToolsManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, AttachGuestToolsIsoToVmReply reply, AttachGuestToolsIsoToVmMsg msg) {
        super(backup, backups);
        this.manager = manager;
        this.val$reply = reply;
        this.val$msg = msg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this, new GuestToolsManagerImpl$27$AjcClosure1(new Object[]{this, errCode, data}));
    }

    static final void handle_aroundBody0(GuestToolsManagerImpl$27 self, ErrorCode errCode, Map data) {
        // The error must be set before the reply is sent, so the caller receives the failure
        // inside the reply. The flow data map is not used.
        self.val$reply.setError(errCode);
        self.manager.bus.reply(self.val$msg, self.val$reply);
    }
}
