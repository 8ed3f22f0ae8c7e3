/*
 * Completion for the pre-stop guest tools check, with both outcomes routed to the wrapped
 * completion's success. success and fail each first set thread context, then pass through
 * AsyncBackupAspect's around advice and then CompletionSingleCallAspect's around advice. Only
 * after both layers do they reach the bodies: success_aroundBody0 passes success on, and
 * fail_aroundBody4 writes a warning with the VM UUID before it also reports success.
 */
package org.fenlario.guesttools;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.vm.VmInstanceInventory;

/**
 * Completion of the guest tools check before a VM stops. A failed check is only logged: the stop
 * goes on either way.
 */
class GuestToolsManagerImpl$35 extends Completion {
    final GuestToolsManagerImpl manager;
    /**
     * Kept only so the failure warning can name the VM's UUID.
     */
    private final VmInstanceInventory inv;
    /**
     * The caller's completion. Both bodies end in its success(); neither calls its fail.
     */
    private final Completion completion;

    GuestToolsManagerImpl$35(GuestToolsManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, VmInstanceInventory inv, Completion completion) {
        this.manager = manager;
        this.inv = inv;
        this.completion = completion;
        super(backup, backups);
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        // AjcClosure3 leads to success_aroundBody2, which wraps success_aroundBody0 through
        // AjcClosure1.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new GuestToolsManagerImpl$35$AjcClosure3(new Object[]{this}));
    }

    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        // The error code travels in closure state index 1. AjcClosure7 reads it for
        // fail_aroundBody6, and AjcClosure5 reads it for fail_aroundBody4.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new GuestToolsManagerImpl$35$AjcClosure7(new Object[]{this, errorCode}));
    }

    static final void success_aroundBody0(GuestToolsManagerImpl$35 ajc$this) {
        ajc$this.completion.success();
    }

    static final void success_aroundBody2(GuestToolsManagerImpl$35 ajc$this) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(ajc$this, new GuestToolsManagerImpl$35$AjcClosure1(new Object[]{ajc$this}));
    }

    static final void fail_aroundBody4(GuestToolsManagerImpl$35 ajc$this, ErrorCode errorCode) {
        // Example: a failed check of VM v1 logs "failed to check guest tools of vm[uuid:v1] before
        // it stops," followed by the error code's string form.
        GuestToolsManagerImpl.logger.warn(String.format("failed to check guest tools of vm[uuid:%s] before it stops, %s", ajc$this.inv.getUuid(), errorCode));
        ajc$this.completion.success();
    }

    static final void fail_aroundBody6(GuestToolsManagerImpl$35 ajc$this, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(ajc$this, new GuestToolsManagerImpl$35$AjcClosure5(new Object[]{ajc$this, errorCode}));
    }
}
