/*
 * Finishes one guest-tools info query that runs inside a sync task chain. success and fail each
 * restore the thread context, then pass through two layers of advice, async backup and then
 * single-call completion, before reaching successBody0 or failBody4. Both bodies send one reply
 * for the original GetVmGuestToolsInfoMsg and then call chain.next(). Every outcome therefore
 * advances the chain after the caller has been answered.
 */
package org.fenlario.guesttools;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class GuestToolsManagerImpl$17$1 extends ReturnValueCompletion<GetVmGuestToolsInfoReply> {
    final GuestToolsManagerImpl$17 outer;
    private final GetVmGuestToolsInfoMsg msg;
    /**
     * The chain that both bodies advance after replying; if it is not advanced, the chain does not
     * move past this task.
     */
    private final SyncTaskChain chain;

    GuestToolsManagerImpl$17$1(GuestToolsManagerImpl$17 outer,AsyncBackup backup, AsyncBackup[] backups, final GetVmGuestToolsInfoMsg msg,final SyncTaskChain chain) {
        super(backup, backups);
        this.outer = outer;
        this.msg = msg;
        this.chain = chain;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(GetVmGuestToolsInfoReply returnValue) {
        // restore the thread context, then run the body under the async backup advice
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new GuestToolsManagerImpl$17$1$AjcClosure3(new Object[]{this, returnValue}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        // restore the thread context, then run the body under the async backup advice
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, new GuestToolsManagerImpl$17$1$AjcClosure7(new Object[]{this, errorCode}));
    }

    /**
     * Forwards the backend's info reply unchanged as the answer to msg, then advances the chain.
     */
    static final void successBody0(GuestToolsManagerImpl$17$1 completion, GetVmGuestToolsInfoReply returnValue) {
        completion.outer.manager.bus.reply(completion.msg, returnValue);
        completion.chain.next();
    }

    /**
     * Entered through AjcClosure3; successBody0 is reached only through the single-call completion
     * advice, using AjcClosure1.
     */
    static final void successBody2(GuestToolsManagerImpl$17$1 completion, GetVmGuestToolsInfoReply returnValue) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(completion, new GuestToolsManagerImpl$17$1$AjcClosure1(new Object[]{completion, returnValue}));
    }

    /**
     * Builds a new reply that carries only the error code, so the caller still gets an answer. It
     * then advances the chain, the same way the success path does.
     */
    static final void failBody4(GuestToolsManagerImpl$17$1 completion, ErrorCode errorCode) {
        GetVmGuestToolsInfoReply reply = new GetVmGuestToolsInfoReply();
        reply.setError(errorCode);
        completion.outer.manager.bus.reply(completion.msg, reply);
        completion.chain.next();
    }

    /**
     * Entered through AjcClosure7; failBody4 is reached only through the single-call completion
     * advice, using AjcClosure5.
     */
    static final void failBody6(GuestToolsManagerImpl$17$1 completion, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(completion, new GuestToolsManagerImpl$17$1$AjcClosure5(new Object[]{completion, errorCode}));
    }
}
