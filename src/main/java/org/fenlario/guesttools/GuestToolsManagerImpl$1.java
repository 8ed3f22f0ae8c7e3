/*
 * Callback for a bus reply about updating a KVM host's guest tools state: a failed reply is logged
 * with the host's uuid, and a successful one is ignored. run first sets thread context, then
 * passes the body through the AsyncBackupAspect around advice, which reaches run_aroundBody0 via
 * AjcClosure1.
 */
package org.fenlario.guesttools;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;
import org.fenlario.kvm.KVMHostInventory;

class GuestToolsManagerImpl$1 extends CloudBusCallBack {
  final GuestToolsManagerImpl manager;
  /**
   * Read only to name the host in the warning.
   */
  private final KVMHostInventory host;
  
  GuestToolsManagerImpl$1(GuestToolsManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, KVMHostInventory host) {
    super(backup, backups);
    this.manager = manager;
    this.host = host;
    // Runs after the fields are set, so the advice is handed a fully built callback.
    HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
  }
  
  public void run(MessageReply reply) {
    SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
    AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new GuestToolsManagerImpl$1$AjcClosure1(new Object[] { this, reply }));
  }
  
  static final void run_aroundBody0(GuestToolsManagerImpl$1 ajc$this, MessageReply reply) {
    if (!reply.isSuccess()) {
      GuestToolsManagerImpl.logger.warn(String.format("failed to update guest tools state for kvm host[uuid:%s], %s", ajc$this.host.getUuid(), reply.getError()));
    }
  }
}
