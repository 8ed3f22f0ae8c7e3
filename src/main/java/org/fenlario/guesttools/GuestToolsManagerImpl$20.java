/*
 * Flow-done handler that, when a workflow finishes, hands the GetVmGuestToolsInfoReply captured at
 * construction to the caller's ReturnValueCompletion as a success. handle first runs the
 * SetThreadContextAspect hook. It then gives AsyncBackupAspect's around advice a closure holding
 * this handler and the data map, and that advice reaches handle_aroundBody0.
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowDoneHandler;

class GuestToolsManagerImpl$20 extends FlowDoneHandler {
    final GuestToolsManagerImpl this$0;
    private final ReturnValueCompletion val$completion;
    private final GetVmGuestToolsInfoReply val$reply;

    GuestToolsManagerImpl$20(GuestToolsManagerImpl this$0, AsyncBackup backup, AsyncBackup[] backups, ReturnValueCompletion completion, GetVmGuestToolsInfoReply reply) {
        super(backup, backups);
        this.this$0 = this$0;
        this.val$completion = completion;
        this.val$reply = reply;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, new GuestToolsManagerImpl$20$AjcClosure1(new Object[]{this, data}));
    }

    static final void handle_aroundBody0(GuestToolsManagerImpl$20 ajc$this, Map data) {
        // The reply captured at construction is passed on as it is. The flow's data map is never
        // read, so nothing the flow stored in it reaches the caller.
        ajc$this.val$completion.success(ajc$this.val$reply);
    }
}
