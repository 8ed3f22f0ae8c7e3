/*
 * Handles the reply to a DNS change sent to a VM and only logs a warning, with the VM's UUID, name
 * and error details, when the change fails. Unlike the hostname handler, success has no follow-up
 * step, and no completion is held, so the result goes nowhere else. run sets the thread context
 * and reaches run_aroundBody0 through the async-backup advice and closure 1.
 */
package org.fenlario.guesttools;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.vm.VmInstanceVO;

class GuestToolsManagerImpl$33 extends CloudBusCallBack {
    final GuestToolsManagerImpl guestToolsManager;
    private final VmInstanceVO val$vm;

    GuestToolsManagerImpl$33(GuestToolsManagerImpl guestToolsManager, AsyncBackup backup, AsyncBackup[] backups, VmInstanceVO vm) {
        super(backup, backups);
        this.guestToolsManager = guestToolsManager;
        this.val$vm = vm;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        Object[] state = new Object[]{this, reply};
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new GuestToolsManagerImpl$33$AjcClosure1(state));
    }

    static final void run_aroundBody0(GuestToolsManagerImpl$33 self, MessageReply reply) {
        // reply.getError() is read only on the failure branch.
        if (!reply.isSuccess()) {
            GuestToolsManagerImpl.logger.warn(String.format("vm [uuid:%s, name: %s] set dns failed, error :%s", self.val$vm.getUuid(), self.val$vm.getName(), reply.getError().getDetails()));
        }
    }
}
