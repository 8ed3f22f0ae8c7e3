/*
 * Callback that turns the internal update reply into the answer to an APIUpdateGuestToolsStateMsg.
 * run sets thread context and hands run_aroundBody0 to the AsyncBackupAspect around advice via
 * AjcClosure1. The body copies either the error or the inventory into areply, then replies to msg.
 */
package org.fenlario.guesttools;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class GuestToolsManagerImpl$11 extends CloudBusCallBack {
  final GuestToolsManagerImpl manager;
  private final APIUpdateGuestToolsStateReply areply;
  private final APIUpdateGuestToolsStateMsg msg;
  
  GuestToolsManagerImpl$11(GuestToolsManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, APIUpdateGuestToolsStateReply areply, APIUpdateGuestToolsStateMsg msg) {
    super(backup, backups);
    this.manager = manager;
    this.areply = areply;
    this.msg = msg;
    HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
  }
  
  public void run(MessageReply reply) {
    SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
    AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new GuestToolsManagerImpl$11$AjcClosure1(new Object[] { this, reply }));
  }
  
  static final void run_aroundBody0(GuestToolsManagerImpl$11 ajc$this, MessageReply reply) {
    if (!reply.isSuccess()) {
      ajc$this.areply.setError(reply.getError());
    } else {
      // A successful reply must be an UpdateGuestToolsStateReply, or this cast throws
      // ClassCastException.
      ajc$this.areply.setInventory(((UpdateGuestToolsStateReply) reply).getInventory());
    }
    // Both branches reach this line, so the API caller gets one reply per run.
    ajc$this.manager.bus.reply(ajc$this.msg, ajc$this.areply);
  }
}
