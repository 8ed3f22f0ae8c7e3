/*
 * A backend success goes through SetThreadContextAspect's before advice, then AsyncBackupAspect's
 * around advice with Closure3. Closure3's run reaches successBody2, which passes Closure1 to
 * CompletionSingleCallAspect's around advice, and Closure1's run reaches successBody0, where the
 * work happens. A failure takes the same path through Closure7, failBody6, Closure5 and failBody4.
 * The reply is the same object the $19 flow step holds, so this completion writes straight into
 * it.
 */
package org.fenlario.guesttools;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.guesttools.kvm.GuestToolsKvmCommands;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Completion for the backend's info query: fills the reply and moves the flow on, or fails it.
 */
class GuestToolsManagerImpl$19$1 extends ReturnValueCompletion<GuestToolsKvmCommands.GetVmGuestToolsInfoRsp> {
    final GuestToolsManagerImpl$19 outer;
    private final GetVmGuestToolsInfoReply reply;
    private final FlowTrigger trigger;

    /**
     * $19 passes its FlowTrigger both as the backup and as the trigger, with an empty backups
     * array.
     */
    GuestToolsManagerImpl$19$1(GuestToolsManagerImpl$19 outer,AsyncBackup backup, AsyncBackup[] backups, final GetVmGuestToolsInfoReply reply,final FlowTrigger trigger) {
        super(backup, backups);
        this.outer = outer;
        this.reply = reply;
        this.trigger = trigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(GuestToolsKvmCommands.GetVmGuestToolsInfoRsp rsp) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new GuestToolsManagerImpl$19$1$AjcClosure3(new Object[]{this, rsp}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, new GuestToolsManagerImpl$19$1$AjcClosure7(new Object[]{this, errorCode}));
    }

    static final void successBody0(GuestToolsManagerImpl$19$1 completion, GuestToolsKvmCommands.GetVmGuestToolsInfoRsp rsp) {
        // All three setters run before trigger.next(), so the reply is full when the flow moves
        // on. A null rsp throws NullPointerException here, and next() is never reached.
        completion.reply.setStatus(rsp.getStatus());
        completion.reply.setVersion(rsp.getVersion());
        completion.reply.setFeatures(rsp.getFeatures());
        completion.trigger.next();
    }

    static final void successBody2(GuestToolsManagerImpl$19$1 completion, GuestToolsKvmCommands.GetVmGuestToolsInfoRsp rsp) {
        // CompletionSingleCallAspect's around advice receives Closure1 and decides whether
        // successBody0 runs.
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(completion, new GuestToolsManagerImpl$19$1$AjcClosure1(new Object[]{completion, rsp}));
    }

    static final void failBody4(GuestToolsManagerImpl$19$1 completion, ErrorCode errorCode) {
        completion.trigger.fail(errorCode);
    }

    static final void failBody6(GuestToolsManagerImpl$19$1 completion, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(completion, new GuestToolsManagerImpl$19$1$AjcClosure5(new Object[]{completion, errorCode}));
    }
}
