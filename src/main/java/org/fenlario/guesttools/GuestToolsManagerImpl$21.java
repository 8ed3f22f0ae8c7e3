/*
 * Flow-error handler that forwards a failed workflow's error code to the caller's
 * ReturnValueCompletion. handle first runs the thread-context hook. It then passes a closure
 * holding this handler, the error and the data map to AsyncBackupAspect's around advice, which in
 * turn reaches handle_aroundBody0.
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;

class GuestToolsManagerImpl$21 extends FlowErrorHandler {
    final GuestToolsManagerImpl this$0;
    private final ReturnValueCompletion val$completion;

    GuestToolsManagerImpl$21(GuestToolsManagerImpl this$0, AsyncBackup backup, AsyncBackup[] backups, ReturnValueCompletion completion) {
        super(backup, backups);
        this.this$0 = this$0;
        this.val$completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        // The array order {this, errCode, data} must match the indices read in
        // GuestToolsManagerImpl$21$AjcClosure1.run.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this, new GuestToolsManagerImpl$21$AjcClosure1(new Object[]{this, errCode, data}));
    }

    static final void handle_aroundBody0(GuestToolsManagerImpl$21 ajc$this, ErrorCode errCode, Map data) {
        // Only the error is passed on, and the data map is dropped.
        ajc$this.val$completion.fail(errCode);
    }
}
