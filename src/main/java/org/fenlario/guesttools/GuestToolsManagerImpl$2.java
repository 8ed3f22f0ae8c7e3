/*
 * success and fail each run SetThreadContextAspect's before advice, then AsyncBackupAspect's
 * around advice with an outer closure. That closure's body wraps an inner closure in
 * CompletionSingleCallAspect's around advice, and only the inner body touches the wrapped
 * completion. On success it forwards returnValue.getInventories() rather than the reply itself, so
 * the caller sees just the inventories.
 */
package org.fenlario.guesttools;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Completion adapter for a queued update: hands the inventories of its reply, or its error, to the
 * wrapped completion.
 */
class GuestToolsManagerImpl$2 extends ReturnValueCompletion<UpdateGuestToolsStateReply> {
    final GuestToolsManagerImpl manager;
    /**
     * Raw ReturnValueCompletion, so the type of the inventories it receives is not checked here.
     */
    private final ReturnValueCompletion completion;

    GuestToolsManagerImpl$2(GuestToolsManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, final ReturnValueCompletion completion) {
        super(backup, backups);

        this.manager = manager;
        this.completion = completion;

        // woven after-construction advice
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(UpdateGuestToolsStateReply returnValue) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        // Closure3 is the outer layer; its run leads to success_aroundBody2.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new GuestToolsManagerImpl$2$AjcClosure3(new Object[]{this, returnValue}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        // Closure7 mirrors Closure3 for failure and leads to fail_aroundBody6.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, new GuestToolsManagerImpl$2$AjcClosure7(new Object[]{this, errorCode}));
    }

    static final void success_aroundBody0(GuestToolsManagerImpl$2 callback, UpdateGuestToolsStateReply returnValue) {
        // A null returnValue throws NullPointerException here, before the wrapped completion is
        // called.
        callback.completion.success(returnValue.getInventories());
    }

    static final void success_aroundBody2(GuestToolsManagerImpl$2 callback, UpdateGuestToolsStateReply returnValue) {
        // Closure1 carries the same callback and reply one layer in.
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(callback, new GuestToolsManagerImpl$2$AjcClosure1(new Object[]{callback, returnValue}));
    }

    static final void fail_aroundBody4(GuestToolsManagerImpl$2 callback, ErrorCode errorCode) {
        // The ErrorCode is passed on unchanged.
        callback.completion.fail(errorCode);
    }

    static final void fail_aroundBody6(GuestToolsManagerImpl$2 callback, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(callback, new GuestToolsManagerImpl$2$AjcClosure5(new Object[]{callback, errorCode}));
    }
}
