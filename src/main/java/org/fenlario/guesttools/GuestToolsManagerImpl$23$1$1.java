/*
 * Completion for downloading the guest tools ISO to a host inside a sync chain. On success it has
 * the hypervisor backend record val$mnToolsVersion in the host's guest tools tag, replies to the
 * DownloadGuestToolsIsoToHostMsg and advances the chain. On failure it sets the error on the
 * reply, replies and advances the chain. Each callback runs the thread-context hook, then
 * AsyncBackupAspect, then CompletionSingleCallAspect, and only then its body, and each aspect
 * layer gets its own closure.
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

class GuestToolsManagerImpl$23$1$1 extends Completion {
    final GuestToolsManagerImpl$23$1 this$2;
    private final GuestToolsHypervisorBackend val$backend;
    private final DownloadGuestToolsIsoToHostMsg val$msg;
    private final String val$mnToolsVersion;
    private final DownloadGuestToolsIsoToHostReply val$reply;
    private final SyncTaskChain val$chain;

    GuestToolsManagerImpl$23$1$1(GuestToolsManagerImpl$23$1 this$2, AsyncBackup backup, AsyncBackup[] backups, GuestToolsHypervisorBackend backend, DownloadGuestToolsIsoToHostMsg msg, String mnToolsVersion, DownloadGuestToolsIsoToHostReply reply, SyncTaskChain chain) {
        super(backup, backups);
        this.this$2 = this$2;
        this.val$backend = backend;
        this.val$msg = msg;
        this.val$mnToolsVersion = mnToolsVersion;
        this.val$reply = reply;
        this.val$chain = chain;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        // success enters through AjcClosure3, which reaches success_aroundBody2, and that reaches
        // the real body via AjcClosure1.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new GuestToolsManagerImpl$23$1$1$AjcClosure3(new Object[]{this}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        // fail follows the same path as success: AjcClosure7 leads to fail_aroundBody6, which
        // reaches fail_aroundBody4 through AjcClosure5.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new GuestToolsManagerImpl$23$1$1$AjcClosure7(new Object[]{this, errorCode}));
    }

    static final void success_aroundBody0(GuestToolsManagerImpl$23$1$1 ajc$this) {
        // The tag is updated before the reply is sent, so by the time the caller receives the
        // reply the host already carries the new version.
        ajc$this.val$backend.updateHostGuestToolsTag(ajc$this.val$msg.getHostUuid(), ajc$this.val$mnToolsVersion);
        ajc$this.this$2.this$1.this$0.bus.reply(ajc$this.val$msg, ajc$this.val$reply);
        ajc$this.val$chain.next();
    }

    static final void success_aroundBody2(GuestToolsManagerImpl$23$1$1 ajc$this) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(ajc$this, new GuestToolsManagerImpl$23$1$1$AjcClosure1(new Object[]{ajc$this}));
    }

    static final void fail_aroundBody4(GuestToolsManagerImpl$23$1$1 ajc$this, ErrorCode errorCode) {
        ajc$this.val$reply.setError(errorCode);
        ajc$this.this$2.this$1.this$0.bus.reply(ajc$this.val$msg, ajc$this.val$reply);
        // Both outcomes reply once and call next(), so the chain is released whether the download
        // succeeded or failed.
        ajc$this.val$chain.next();
    }

    static final void fail_aroundBody6(GuestToolsManagerImpl$23$1$1 ajc$this, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(ajc$this, new GuestToolsManagerImpl$23$1$1$AjcClosure5(new Object[]{ajc$this, errorCode}));
    }
}
