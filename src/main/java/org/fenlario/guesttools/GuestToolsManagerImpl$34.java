/*
 * Handles the reply to a custom-specification sync sent to a VM. A failure is logged at error
 * level with the VM UUID, and in both cases the captured specification records are then deleted
 * from the database. run sets the thread context and reaches run_aroundBody0 through the
 * async-backup advice and closure 1.
 */
package org.fenlario.guesttools;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.guesttools.advanced.VmCustomSpecificationVO;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class GuestToolsManagerImpl$34 extends CloudBusCallBack {
    final GuestToolsManagerImpl guestToolsManager;
    private final String val$vmUuid;
    private final List val$vos;

    GuestToolsManagerImpl$34(GuestToolsManagerImpl guestToolsManager, AsyncBackup backup, AsyncBackup[] backups, String vmUuid, List vos) {
        super(backup, backups);
        this.guestToolsManager = guestToolsManager;
        this.val$vmUuid = vmUuid;
        this.val$vos = vos;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        Object[] state = new Object[]{this, reply};
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new GuestToolsManagerImpl$34$AjcClosure1(state));
    }

    static final void run_aroundBody0(GuestToolsManagerImpl$34 self, MessageReply reply) {
        if (!reply.isSuccess()) {
            GuestToolsManagerImpl.logger.error(String.format("QGA vm[uuid:%s] sync custom specification failed", self.val$vmUuid));
        }
        // Removal does not depend on the reply, so a failed sync still drops these records, and
        // this handler does not send them again.
        self.guestToolsManager.dbf.removeCollection(self.val$vos, VmCustomSpecificationVO.class);
    }
}
