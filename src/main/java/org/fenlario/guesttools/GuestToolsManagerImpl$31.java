/*
 * Handles the reply to a NIC-list sync sent to a VM. On success it runs the post-port-sync hook
 * for the VM and reports true; on failure it logs the VM UUID and NIC list and reports false.
 * Either way the wrapped completion only ever gets success, so the caller sees the outcome only as
 * the Boolean. run sets the thread context and enters the async-backup advice, which reaches
 * run_aroundBody0 through closure 1.
 */
package org.fenlario.guesttools;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.message.MessageReply;

class GuestToolsManagerImpl$31 extends CloudBusCallBack {
    final GuestToolsManagerImpl guestToolsManager;
    private final List val$nicList;
    private final String val$vmUuid;
    private final ReturnValueCompletion val$completion;

    GuestToolsManagerImpl$31(GuestToolsManagerImpl guestToolsManager, AsyncBackup backup, AsyncBackup[] backups, String vmUuid, List nicList, ReturnValueCompletion completion) {
        super(backup, backups);
        this.guestToolsManager = guestToolsManager;
        this.val$vmUuid = vmUuid;
        this.val$nicList = nicList;
        this.val$completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        Object[] state = new Object[]{this, reply};
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new GuestToolsManagerImpl$31$AjcClosure1(state));
    }

    static final void run_aroundBody0(GuestToolsManagerImpl$31 self, MessageReply reply) {
        if (reply.isSuccess()) {
            GuestToolsManagerImpl.vmConfigSyncHelper.afterVmSyncPorts(self.val$vmUuid);
            // The hook is called before success, so its work is done first when the completion
            // then proceeds.
            self.val$completion.success(Boolean.valueOf(true));
            return;
        }
        // A failed port sync is logged at error level but is still reported through
        // success(false), so the caller takes its false branch instead of its fail path.
        GuestToolsManagerImpl.logger.error(String.format("QGA vm[uuid:%s] sync nic list [%s] failed", self.val$vmUuid, self.val$nicList));
        self.val$completion.success(Boolean.valueOf(false));
    }
}
