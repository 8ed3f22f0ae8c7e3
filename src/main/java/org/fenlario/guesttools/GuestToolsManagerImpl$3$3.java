/*
 * Handles the bus reply to a guest tools info query for one VM. Before checking the reply, it puts
 * a fresh GuestToolsInfoBundle into the shared bundles map under the VM UUID. A failed query
 * therefore still leaves an entry, one whose fields this code never sets. On success it maps the
 * reported status to a zwatch state event, copies the version, fills the bundle and calls success
 * on getInfoCompletion. On failure it logs the message name and forwards the reply's error to
 * fail.
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.message.MessageReply;

class GuestToolsManagerImpl$3$3 extends CloudBusCallBack {
    final GuestToolsManagerImpl$3 outer;
    private final /* synthetic */ Map bundles;
    private final /* synthetic */ String vmInstanceUuid;
    private final /* synthetic */ Completion getInfoCompletion;

    GuestToolsManagerImpl$3$3(GuestToolsManagerImpl$3 outer, AsyncBackup backup, AsyncBackup[] backups, Map bundles, String vmInstanceUuid, Completion getInfoCompletion) {
        this.outer = outer;
        this.bundles = bundles;
        this.vmInstanceUuid = vmInstanceUuid;
        this.getInfoCompletion = getInfoCompletion;
        super(backup, backups);
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new GuestToolsManagerImpl$3$3$AjcClosure1(new Object[]{this, reply}));
    }

    static final void run_aroundBody0(GuestToolsManagerImpl$3$3 ajc$this, MessageReply reply) {
        // These defaults, noOperation and an empty version, stay in place when the reply omits the
        // status or the version.
        GuestToolsZWatchStateEvent event = GuestToolsZWatchStateEvent.noOperation;
        String version = "";
        GuestToolsManagerImpl.GuestToolsInfoBundle bundle = new GuestToolsManagerImpl.GuestToolsInfoBundle();
        ajc$this.bundles.put(ajc$this.vmInstanceUuid, bundle);
        if (reply.isSuccess()) {
            GetVmGuestToolsInfoReply zwatchReply = reply.castReply();
            GuestToolsManagerImpl.logger.debug(String.format("get vm[uuid:%s] zwatch state Status[%s] Version[%s]", ajc$this.vmInstanceUuid, zwatchReply.getStatus(), zwatchReply.getVersion()));
            // Status mapping: RUNNING gives started, NOT_RUNNING and NOT_CONNECTED both give
            // stopped, and any other string leaves noOperation.
            if (zwatchReply.getStatus() != null) {
                if (zwatchReply.getStatus().equals(GuestToolsAgentStatus.RUNNING.toString())) {
                    event = GuestToolsZWatchStateEvent.started;
                } else if (zwatchReply.getStatus().equals(GuestToolsAgentStatus.NOT_RUNNING.toString())) {
                    event = GuestToolsZWatchStateEvent.stopped;
                } else if (zwatchReply.getStatus().equals(GuestToolsAgentStatus.NOT_CONNECTED.toString())) {
                    event = GuestToolsZWatchStateEvent.stopped;
                }
            }
            if (zwatchReply.getVersion() != null) {
                version = zwatchReply.getVersion();
            }
            bundle.zEvent = event;
            bundle.zwatchVersion = version;
            // The bundle is filled before success is signalled, and the return keeps the failure
            // branch from also running.
            ajc$this.getInfoCompletion.success();
            return;
        }
        GuestToolsManagerImpl.logger.debug(String.format("get vm[uuid:%s] zwatch state failed %s", ajc$this.vmInstanceUuid, reply.getMessageName()));
        // On failure the bundle's fields stay unset, and fail carries the reply's error to the
        // loop-step completion.
        ajc$this.getInfoCompletion.fail(reply.getError());
    }
}
