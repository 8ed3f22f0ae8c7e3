/*
 * Handles the Boolean result of a VM sync step. On true it syncs the custom specification to the
 * VM; otherwise it syncs hostname and DNS; on failure it only logs a warning. success and fail
 * each set the thread context first and then pass through two around-advice layers in turn. The
 * async-backup advice runs closure 3 or 7, which enters the single-call advice, which runs closure
 * 1 or 5 and so reaches the real body. The VM UUID captured at construction is the only per-call
 * state the bodies use.
 */
package org.fenlario.guesttools;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class GuestToolsManagerImpl$30 extends ReturnValueCompletion<Boolean> {
    final GuestToolsManagerImpl guestToolsManager;
    private final String val$vmUuid;

    GuestToolsManagerImpl$30(GuestToolsManagerImpl guestToolsManager, AsyncBackup backup, AsyncBackup[] backups, String vmUuid) {
        super(backup, backups);
        this.guestToolsManager = guestToolsManager;
        this.val$vmUuid = vmUuid;
        // Runs after the fields are set, so the thread-context advice sees a fully built
        // completion. success and fail later call the matching thread-context advice before their
        // bodies.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(Boolean returnValue) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        Object[] state = new Object[]{this, returnValue};
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new GuestToolsManagerImpl$30$AjcClosure3(state));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        Object[] state = new Object[]{this, errorCode};
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new GuestToolsManagerImpl$30$AjcClosure7(state));
    }

    static final void success_aroundBody0(GuestToolsManagerImpl$30 self, Boolean returnValue) {
        // Only an exact TRUE picks the custom-specification path; both false and null fall through
        // to hostname and DNS sync.
        if (Boolean.TRUE.equals(returnValue)) {
            self.guestToolsManager.syncCustomSpecificationToVm(self.val$vmUuid);
            return;
        }
        // Both calls use the same VM UUID, with hostname first.
        self.guestToolsManager.syncHostnameToVm(self.val$vmUuid);
        self.guestToolsManager.syncDnsToVm(self.val$vmUuid);
    }

    // guards against the completion being called more than once
    static final void success_aroundBody2(GuestToolsManagerImpl$30 self, Boolean returnValue) {
        Object[] state = new Object[]{self, returnValue};
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self,
                new GuestToolsManagerImpl$30$AjcClosure1(state));
    }

    static final void fail_aroundBody4(GuestToolsManagerImpl$30 self, ErrorCode errorCode) {
        // The failure is only logged; no sync is attempted, and the VM UUID does not appear in the
        // message.
        GuestToolsManagerImpl.logger.warn(errorCode.getDetails());
    }

    static final void fail_aroundBody6(GuestToolsManagerImpl$30 self, ErrorCode errorCode) {
        Object[] state = new Object[]{self, errorCode};
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(self,
                new GuestToolsManagerImpl$30$AjcClosure5(state));
    }
}
