/*
 * Chain task that downloads the guest tools ISO to one host; downloads for one host queue behind
 * each other. It first asks the host's agent which ISO version the host holds;
 * GuestToolsManagerImpl$23$1 handles the answer.
 */
package org.fenlario.guesttools;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.guesttools.kvm.GuestToolsKvmCommands;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.kvm.KVMHostAsyncHttpCallMsg;

class GuestToolsManagerImpl$23 extends ChainTask {
    final GuestToolsManagerImpl this$0;
    /**
     * These four values are not used by this task itself. run_aroundBody0 hands each of them
     * unchanged to GuestToolsManagerImpl$23$1, together with the chain.
     */
    private final GuestToolsHypervisorBackend val$backend;
    private final DownloadGuestToolsIsoToHostMsg val$msg;
    private final String val$mnToolsVersion;
    private final DownloadGuestToolsIsoToHostReply val$reply;

    GuestToolsManagerImpl$23(GuestToolsManagerImpl this$0, AsyncBackup backup, AsyncBackup[] backups, GuestToolsHypervisorBackend backend, DownloadGuestToolsIsoToHostMsg msg, String mnToolsVersion, DownloadGuestToolsIsoToHostReply reply) {
        super(backup, backups);
        this.this$0 = this$0;
        this.val$backend = backend;
        this.val$msg = msg;
        this.val$mnToolsVersion = mnToolsVersion;
        this.val$reply = reply;
        try {
            // HasThreadContextAspect's after advice runs on the new task first. The finally makes
            // PassMaskWordsAspect's after advice run even when the first advice throws.
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    public void run(SyncTaskChain chain) {
        // Thread context is set before anything else runs. The body then runs as three layers:
        // AsyncBackupAspect around advice reaches run_aroundBody2 through AjcClosure3, and
        // run_aroundBody2 wraps run_aroundBody0 in LogSafeAspect advice.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new GuestToolsManagerImpl$23$AjcClosure3(new Object[]{this, chain}));
    }

    public String getSyncSignature() {
        // The signature is keyed only by host UUID. For host h1 it is
        // download-guest-tools-iso-to-host-h1, whichever VM or version started the download.
        // getName returns the same string.
        return String.format("download-guest-tools-iso-to-host-%s", this.val$msg.getHostUuid());
    }

    public String getName() {
        return getSyncSignature();
    }

    static final void run_aroundBody0(GuestToolsManagerImpl$23 ajc$this, SyncTaskChain chain) {
        // The command and the bus message both carry the host UUID. The message is sent to path
        // GET_HOST_GUEST_TOOLS_ISO_PATH on the host's agent.
        GuestToolsKvmCommands.GuestToolsIsoCmd cmd = new GuestToolsKvmCommands.GuestToolsIsoCmd();
        cmd.setHostUuid(ajc$this.val$msg.getHostUuid());
        KVMHostAsyncHttpCallMsg hmsg = new KVMHostAsyncHttpCallMsg();
        hmsg.setCommand(cmd);
        hmsg.setHostUuid(ajc$this.val$msg.getHostUuid());
        hmsg.setPath(GuestToolsKvmCommands.GET_HOST_GUEST_TOOLS_ISO_PATH);
        // Routes to the "host" service that owns this host UUID, not to guest.tools, so the host
        // side forwards the HTTP call to its agent.
        ajc$this.this$0.bus.makeTargetServiceIdByResourceUuid(hmsg, "host", ajc$this.val$msg.getHostUuid());
        // This method never calls chain.next itself. The chain goes to GuestToolsManagerImpl$23$1
        // twice, as backup and as the value to advance, and that callback alone decides when the
        // chain moves on.
        ajc$this.this$0.bus.send(hmsg, new GuestToolsManagerImpl$23$1(ajc$this, chain, new AsyncBackup[0], ajc$this.val$backend, ajc$this.val$msg, ajc$this.val$mnToolsVersion, ajc$this.val$reply, chain));
    }

    static final void run_aroundBody2(GuestToolsManagerImpl$23 ajc$this, SyncTaskChain chain) {
        // Middle layer: LogSafeAspect's around advice wraps the body, which it reaches through
        // GuestToolsManagerImpl$23$AjcClosure1.
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(ajc$this, new GuestToolsManagerImpl$23$AjcClosure1(new Object[]{ajc$this, chain}));
    }
}
