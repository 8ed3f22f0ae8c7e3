/*
 * Completion handed to the hypervisor backend's attach call, carrying its result back to the
 * workflow and the sync chain. On success it moves the flow trigger forward. On failure it fails
 * the trigger with the error code. Both paths then advance the chain. Each callback first runs
 * SetThreadContextAspect's before advice, then passes through AsyncBackupAspect's around advice,
 * with CompletionSingleCallAspect's around advice inside that, before the body runs. The numbered
 * closures link each layer to the next.
 */
package org.fenlario.guesttools;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

class GuestToolsManagerImpl$25$1$1 extends Completion {
    final GuestToolsManagerImpl$25$1 outer;
    private final /* synthetic */ FlowTrigger val$trigger;
    private final /* synthetic */ SyncTaskChain val$chain;

    GuestToolsManagerImpl$25$1$1(GuestToolsManagerImpl$25$1 outer, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger, SyncTaskChain chain) {
        super(backup, backups);
        this.outer = outer;
        this.val$trigger = trigger;
        this.val$chain = chain;
        // This after advice runs only after the outer reference, trigger and chain are stored, so
        // it sees a fully set completion.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        // Closure 3 leads to success_aroundBody2, the middle layer, not straight to the body.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new GuestToolsManagerImpl$25$1$1$AjcClosure3(new Object[]{this}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        // Closure 7 leads to fail_aroundBody6, which then wraps closure 5 and the real fail body.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new GuestToolsManagerImpl$25$1$1$AjcClosure7(new Object[]{this, errorCode}));
    }

    static final void success_aroundBody0(GuestToolsManagerImpl$25$1$1 self) {
        // The flow trigger moves on first, then the chain is advanced. The fail path also calls
        // chain.next(), so the chain moves on whichever way the attach ends.
        self.val$trigger.next();
        self.val$chain.next();
    }

    static final void success_aroundBody2(GuestToolsManagerImpl$25$1$1 self) {
        // Middle layer of the success path: CompletionSingleCallAspect's around advice wraps
        // closure 1, which reaches success_aroundBody0.
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(self, new GuestToolsManagerImpl$25$1$1$AjcClosure1(new Object[]{self}));
    }

    static final void fail_aroundBody4(GuestToolsManagerImpl$25$1$1 self, ErrorCode errorCode) {
        // The flow is failed with the error code the backend reported, instead of being advanced.
        self.val$trigger.fail(errorCode);
        self.val$chain.next();
    }

    /**
     * Middle layer of the fail path: CompletionSingleCallAspect's around advice wraps closure 5,
     * which reaches fail_aroundBody4.
     */
    static final void fail_aroundBody6(GuestToolsManagerImpl$25$1$1 self, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(self, new GuestToolsManagerImpl$25$1$1$AjcClosure5(new Object[]{self, errorCode}));
    }
}
