/*
 * Relays the outcome of a List<GuestToolsStateInventory> completion to another completion, passing
 * each outcome through nested advice. success and fail first apply thread-context before-advice
 * and then backup around advice holding closure 3 or closure 7. That closure calls
 * success_aroundBody2 or fail_aroundBody6, which wraps the single-call advice around closure 1 or
 * closure 5. Only that innermost body reaches the downstream completion.
 */
package org.fenlario.guesttools;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class GuestToolsManagerImpl$9 extends ReturnValueCompletion<List<GuestToolsStateInventory>> {
    final GuestToolsManagerImpl manager;
    /**
     * This is the downstream completion. It receives the same list or error code unchanged.
     */
    private final ReturnValueCompletion completion;

    GuestToolsManagerImpl$9(GuestToolsManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, final ReturnValueCompletion completion) {
        super(backup, backups);

        this.manager = manager;
        this.completion = completion;

        // woven after-construction advice
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(List<GuestToolsStateInventory> returnValue) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        // This callback is packed at index 0 and the list at index 1, and the closures read them
        // back by those positions.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new GuestToolsManagerImpl$9$AjcClosure3(new Object[]{this, returnValue}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new GuestToolsManagerImpl$9$AjcClosure7(new Object[]{this, errorCode}));
    }

    /**
     * The list reaches the downstream completion only here, beneath both the backup advice and the
     * single-call advice.
     */
    static final void success_aroundBody0(GuestToolsManagerImpl$9 callback, List returnValue) {
        callback.completion.success(returnValue);
    }

    static final void success_aroundBody2(GuestToolsManagerImpl$9 callback, List returnValue) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(callback,
                new GuestToolsManagerImpl$9$AjcClosure1(new Object[]{callback, returnValue}));
    }

    static final void fail_aroundBody4(GuestToolsManagerImpl$9 callback, ErrorCode errorCode) {
        callback.completion.fail(errorCode);
    }

    /**
     * The failure path uses the same layering as the success path, and the error code passes
     * through unchanged.
     */
    static final void fail_aroundBody6(GuestToolsManagerImpl$9 callback, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(callback,
                new GuestToolsManagerImpl$9$AjcClosure5(new Object[]{callback, errorCode}));
    }
}
