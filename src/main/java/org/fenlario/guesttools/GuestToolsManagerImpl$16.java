/*
 * Completes an APIGetVmGuestToolsInfoMsg once the bus delivers the reply to an inner request. run
 * restores the thread context and then hands a closure to the async backup advice, which proceeds
 * into runBody0. If the reply succeeded, runBody0 copies its version, status and features into the
 * API reply; otherwise it copies the error. It then answers amsg with that reply.
 */
package org.fenlario.guesttools;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class GuestToolsManagerImpl$16 extends CloudBusCallBack {
    final GuestToolsManagerImpl manager;
    /**
     * The API reply that runBody0 fills in and sends; its only source is the inner reply.
     */
    private final APIGetVmGuestToolsInfoReply areply;
    private final APIGetVmGuestToolsInfoMsg amsg;

    GuestToolsManagerImpl$16(GuestToolsManagerImpl manager,AsyncBackup backup, AsyncBackup[] backups,final APIGetVmGuestToolsInfoReply areply,final APIGetVmGuestToolsInfoMsg amsg) {
        super(backup, backups);
        this.manager = manager;
        this.areply = areply;
        this.amsg = amsg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        // restore the thread context, then run the body under the async backup advice
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new GuestToolsManagerImpl$16$AjcClosure1(new Object[]{this, reply}));
    }

    static final void runBody0(GuestToolsManagerImpl$16 callback, MessageReply reply) {
        if (reply.isSuccess()) {
            GetVmGuestToolsInfoReply replyValue = reply.castReply();
            callback.areply.setVersion(replyValue.getVersion());
            callback.areply.setStatus(replyValue.getStatus());
            callback.areply.setFeatures(replyValue.getFeatures());
        } else {
            callback.areply.setError(reply.getError());
        }

        // This runs after either branch, so every run sends one reply for amsg, carrying data on
        // success and an error on failure.
        callback.manager.bus.reply(callback.amsg, callback.areply);
    }
}
