/*
 * Completion for detaching the guest tools ISO from a VM, tied to a sync chain task. It answers
 * the detach message itself. On success it sends the reply unchanged; on failure it sets the error
 * code on the reply first. Both paths then advance the chain. Each callback sets thread context,
 * then nests CompletionSingleCallAspect's around advice inside AsyncBackupAspect's, and the
 * numbered closures link those layers to the bodies.
 */
package org.fenlario.guesttools;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;

class GuestToolsManagerImpl$28$1 extends Completion {
    final GuestToolsManagerImpl$28 outer;
    private final /* synthetic */ DetachGuestToolsIsoFromVmMsg val$msg;
    private final /* synthetic */ DetachGuestToolsIsoFromVmReply val$reply;
    private final /* synthetic */ SyncTaskChain val$chain;

    GuestToolsManagerImpl$28$1(GuestToolsManagerImpl$28 outer, AsyncBackup backup, AsyncBackup[] backups, DetachGuestToolsIsoFromVmMsg msg, DetachGuestToolsIsoFromVmReply reply, SyncTaskChain chain) {
        super(backup, backups);
        this.outer = outer;
        this.val$msg = msg;
        this.val$reply = reply;
        this.val$chain = chain;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        // Closure 3 leads to success_aroundBody2, the middle layer, which then wraps closure 1 and
        // the real body.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new GuestToolsManagerImpl$28$1$AjcClosure3(new Object[]{this}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        // Closure 7 leads to fail_aroundBody6, which then wraps closure 5 and the real fail body.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new GuestToolsManagerImpl$28$1$AjcClosure7(new Object[]{this, errorCode}));
    }

    static final void success_aroundBody0(GuestToolsManagerImpl$28$1 self) {
        // The reply is sent before chain.next(), so the answer goes out before the chain moves on
        // to its next task.
        self.outer.manager.bus.reply(self.val$msg, self.val$reply);
        self.val$chain.next();
    }

    static final void success_aroundBody2(GuestToolsManagerImpl$28$1 self) {
        // Middle layer of the success path: CompletionSingleCallAspect's around advice wraps
        // closure 1, which reaches success_aroundBody0.
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(self, new GuestToolsManagerImpl$28$1$AjcClosure1(new Object[]{self}));
    }

    static final void fail_aroundBody4(GuestToolsManagerImpl$28$1 self, ErrorCode errorCode) {
        // The error is set first, so the reply that is sent carries the failure.
        self.val$reply.setError(errorCode);
        self.outer.manager.bus.reply(self.val$msg, self.val$reply);
        self.val$chain.next();
    }

    static final void fail_aroundBody6(GuestToolsManagerImpl$28$1 self, ErrorCode errorCode) {
        // Middle layer of the fail path: CompletionSingleCallAspect's around advice wraps closure
        // 5, which reaches fail_aroundBody4.
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(self, new GuestToolsManagerImpl$28$1$AjcClosure5(new Object[]{self, errorCode}));
    }
}
