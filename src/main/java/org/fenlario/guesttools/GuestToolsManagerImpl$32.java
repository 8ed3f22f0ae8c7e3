/*
 * Handles the reply to a hostname change sent to a VM. A failed reply is logged as a warning with
 * the VM's UUID, name and error details; a successful one runs the post-hostname-sync hook for the
 * captured VM UUID. No completion is held, so nothing is reported back. run sets the thread
 * context and enters the async-backup advice, which reaches run_aroundBody0 through closure 1.
 */
package org.fenlario.guesttools;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.vm.VmInstanceVO;

class GuestToolsManagerImpl$32 extends CloudBusCallBack {
    final GuestToolsManagerImpl guestToolsManager;
    private final VmInstanceVO val$vm;
    private final String val$vmUuid;

    GuestToolsManagerImpl$32(GuestToolsManagerImpl guestToolsManager, AsyncBackup backup, AsyncBackup[] backups, VmInstanceVO vm, String vmUuid) {
        super(backup, backups);
        this.guestToolsManager = guestToolsManager;
        this.val$vm = vm;
        this.val$vmUuid = vmUuid;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        Object[] state = new Object[]{this, reply};
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new GuestToolsManagerImpl$32$AjcClosure1(state));
    }

    static final void run_aroundBody0(GuestToolsManagerImpl$32 self, MessageReply reply) {
        if (!reply.isSuccess()) {
            // The warning uses the UUID of the stored VM record, while the success branch passes
            // the separately captured vmUuid to the hook.
            GuestToolsManagerImpl.logger.warn(String.format("vm [uuid:%s, name: %s] set hostname failed, error :%s", self.val$vm.getUuid(), self.val$vm.getName(), reply.getError().getDetails()));
        } else {
            GuestToolsManagerImpl.vmConfigSyncHelper.afterVmSyncHostname(self.val$vmUuid);
        }
    }
}
