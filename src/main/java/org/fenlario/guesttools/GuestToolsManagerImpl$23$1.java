/*
 * Bus callback for the host agent's answer about the guest tools ISO it holds. An error ends the
 * download through the completion's failure. A host that already holds the management node's
 * version only gets its tag; any other host downloads the ISO through the hypervisor backend.
 */
package org.fenlario.guesttools;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.guesttools.kvm.GuestToolsKvmCommands;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.message.MessageReply;
import org.fenlario.kvm.KVMHostAsyncHttpCallReply;

class GuestToolsManagerImpl$23$1 extends CloudBusCallBack {
    final GuestToolsManagerImpl$23 this$1;
    private final GuestToolsHypervisorBackend val$backend;
    private final DownloadGuestToolsIsoToHostMsg val$msg;
    /**
     * The version the host's ISO is compared with and, when the two differ, the version that is
     * downloaded.
     */
    private final String val$mnToolsVersion;
    private final DownloadGuestToolsIsoToHostReply val$reply;
    private final SyncTaskChain val$chain;

    GuestToolsManagerImpl$23$1(GuestToolsManagerImpl$23 this$1, AsyncBackup backup, AsyncBackup[] backups, GuestToolsHypervisorBackend backend, DownloadGuestToolsIsoToHostMsg msg, String mnToolsVersion, DownloadGuestToolsIsoToHostReply reply, SyncTaskChain chain) {
        super(backup, backups);
        this.this$1 = this$1;
        this.val$backend = backend;
        this.val$msg = msg;
        this.val$mnToolsVersion = mnToolsVersion;
        this.val$reply = reply;
        this.val$chain = chain;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new GuestToolsManagerImpl$23$1$AjcClosure1(new Object[]{this, reply}));
    }

    static final void run_aroundBody0(GuestToolsManagerImpl$23$1 ajc$this, MessageReply reply) {
        // The completion is built before any check, so every outcome (bus error, agent error,
        // matching version or download) ends in the same $23$1$1 instance, which also gets the
        // chain as its backup.
        Completion completion = new GuestToolsManagerImpl$23$1$1(ajc$this, ajc$this.val$chain, new AsyncBackup[0], ajc$this.val$backend, ajc$this.val$msg, ajc$this.val$mnToolsVersion, ajc$this.val$reply, ajc$this.val$chain);
        // A failed bus reply stops here with the reply's own error, before castReply is reached.
        if (!reply.isSuccess()) {
            completion.fail(reply.getError());
            return;
        }
        // Reads the agent's answer as a GuestToolsIsoRsp; a reply of any other class throws
        // ClassCastException at the cast.
        GuestToolsKvmCommands.GuestToolsIsoRsp rsp = ((KVMHostAsyncHttpCallReply) reply.castReply()).toResponse(GuestToolsKvmCommands.GuestToolsIsoRsp.class);
        // A second check: the bus call can succeed while the agent's response reports failure,
        // which becomes an operr error naming the host uuid.
        if (!rsp.isSuccess()) {
            completion.fail(Platform.operr("failed to get the guest tools iso of host[uuid:%s]: %s", ajc$this.val$msg.getHostUuid(), rsp.getError()));
        } else if (ajc$this.val$mnToolsVersion.equals(rsp.getVersion())) {
            // Reached only when rsp.getVersion() equals the management node's version. A null host
            // version never matches and falls to the download; val$mnToolsVersion must not be
            // null, since equals is called on it.
            completion.success();
        } else {
            // The download gets the management node's version, not the host's, and the same
            // completion, so its success or failure arrives where the other branches' results do.
            ajc$this.val$backend.downloadGuestToolsIsoToHost(ajc$this.val$msg.getHostUuid(), ajc$this.val$mnToolsVersion, completion);
        }
    }
}
