/*
 * Callback that finishes an APIAttachGuestToolsIsoToVmEvent once the attach request's bus reply
 * arrives. run sets thread context and routes run_aroundBody0 through the AsyncBackupAspect around
 * advice via AjcClosure1. The body records a failure's error on the event and publishes it.
 */
package org.fenlario.guesttools;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class GuestToolsManagerImpl$14 extends CloudBusCallBack {
    final GuestToolsManagerImpl manager;
    private final APIAttachGuestToolsIsoToVmEvent evt;

    GuestToolsManagerImpl$14(GuestToolsManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, APIAttachGuestToolsIsoToVmEvent evt) {
        super(backup, backups);
        this.manager = manager;
        this.evt = evt;
        // Runs after evt is assigned, so the advice is given a complete callback.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new GuestToolsManagerImpl$14$AjcClosure1(new Object[]{this, reply}));
    }

    static final void run_aroundBody0(GuestToolsManagerImpl$14 ajc$this, MessageReply reply) {
        if (!reply.isSuccess()) {
            ajc$this.evt.setError(reply.getError());
        }
        // The event is published whether or not the reply succeeded; a failure differs only by the
        // error set above.
        ajc$this.manager.bus.publish(ajc$this.evt);
    }
}
