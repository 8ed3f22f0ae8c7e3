/*
 * Completion for one step of a while loop. Both success and fail end by calling done on the
 * captured WhileCompletion, so a failed step is treated the same as a successful one. Each call
 * first sets the thread context. It then passes through two layers of around advice,
 * AsyncBackupAspect and then CompletionSingleCallAspect, before reaching the body. The closures
 * carry this, and on failure the error code, down through both layers.
 */
package org.fenlario.guesttools;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class GuestToolsManagerImpl$3$1 extends Completion {
    final GuestToolsManagerImpl$3 outer;
    private final /* synthetic */ WhileCompletion whileCompletion;

    GuestToolsManagerImpl$3$1(GuestToolsManagerImpl$3 outer, AsyncBackup backup, AsyncBackup[] backups, WhileCompletion whileCompletion) {
        this.outer = outer;
        this.whileCompletion = whileCompletion;
        super(backup, backups);
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new GuestToolsManagerImpl$3$1$AjcClosure3(new Object[]{this}));
    }

    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        // Failure path: async-backup advice wraps AjcClosure7, which enters the single-call layer,
        // which in turn wraps the body through AjcClosure5.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new GuestToolsManagerImpl$3$1$AjcClosure7(new Object[]{this, errorCode}));
    }

    static final void success_aroundBody0(GuestToolsManagerImpl$3$1 ajc$this) {
        ajc$this.whileCompletion.done();
    }

    static final void success_aroundBody2(GuestToolsManagerImpl$3$1 ajc$this) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(ajc$this, new GuestToolsManagerImpl$3$1$AjcClosure1(new Object[]{ajc$this}));
    }

    /**
     * The error code is dropped here, and the step counts as done exactly as on success.
     */
    static final void fail_aroundBody4(GuestToolsManagerImpl$3$1 ajc$this, ErrorCode errorCode) {
        ajc$this.whileCompletion.done();
    }

    static final void fail_aroundBody6(GuestToolsManagerImpl$3$1 ajc$this, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(ajc$this, new GuestToolsManagerImpl$3$1$AjcClosure5(new Object[]{ajc$this, errorCode}));
    }
}
