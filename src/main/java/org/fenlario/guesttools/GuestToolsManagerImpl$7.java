/*
 * Error handler of the state update flow. handle sets thread context and runs through
 * AsyncBackupAspect's around advice via GuestToolsManagerImpl$7$AjcClosure1. The body hands the
 * flow's error code, unchanged, to the completion's fail.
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

/**
 * Flow-error handler of a state update: passes the error to the caller's completion.
 */
class GuestToolsManagerImpl$7 extends FlowErrorHandler {
    final GuestToolsManagerImpl this$0;
    /**
     * The caller's completion, the same object the done handler of the flow receives.
     */
    private final ReturnValueCompletion val$completion;

    GuestToolsManagerImpl$7(GuestToolsManagerImpl this$0, AsyncBackup backup, AsyncBackup[] backups, ReturnValueCompletion completion) {
        super(backup, backups);
        this.this$0 = this$0;
        this.val$completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this, new GuestToolsManagerImpl$7$AjcClosure1(new Object[]{this, errCode, data}));
    }

    static final void handle_aroundBody0(GuestToolsManagerImpl$7 ajc$this, ErrorCode errCode, Map data) {
        // The data map is ignored, and rows written by earlier steps are not undone here.
        ajc$this.val$completion.fail(errCode);
    }
}
