/*
 * Completion that answers an UpdateGuestToolsStateMsg with the guest tools state inventories
 * produced for it. Both success and fail set thread context, then pass through two nested around
 * advices: AsyncBackupAspect on the outside (closures 3 and 7) and CompletionSingleCallAspect on
 * the inside (closures 1 and 5). Only the innermost bodies touch the reply, and they send it on
 * the bus to msg whatever the outcome.
 */
package org.fenlario.guesttools;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class GuestToolsManagerImpl$10 extends ReturnValueCompletion<List<GuestToolsStateInventory>> {
  final GuestToolsManagerImpl manager;
  /**
   * Reply built before this completion is created; whichever body runs fills it in and then sends
   * it.
   */
  private final UpdateGuestToolsStateReply reply;
  private final UpdateGuestToolsStateMsg msg;
  
  GuestToolsManagerImpl$10(GuestToolsManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, UpdateGuestToolsStateReply reply, UpdateGuestToolsStateMsg msg) {
    super(backup, backups);
    this.manager = manager;
    this.reply = reply;
    this.msg = msg;
    HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
  }
  
  @Override
  public void success(List<GuestToolsStateInventory> guestToolsStateInventories) {
    SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
    AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new GuestToolsManagerImpl$10$AjcClosure3(new Object[] { this, guestToolsStateInventories }));
  }
  
  @Override
  public void fail(ErrorCode errorCode) {
    SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
    AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, new GuestToolsManagerImpl$10$AjcClosure7(new Object[] { this, errorCode }));
  }
  
  static final void success_aroundBody0(GuestToolsManagerImpl$10 ajc$this, List guestToolsStateInventories) {
    // Example: three inventories set inventory to the first and inventories to all three, while a
    // null or empty list sends the reply with neither set.
    if (guestToolsStateInventories != null && !guestToolsStateInventories.isEmpty()) {
      ajc$this.reply.setInventory((GuestToolsStateInventory) guestToolsStateInventories.get(0));
      ajc$this.reply.setInventories(guestToolsStateInventories);
    }
    // This sits outside the if, so the caller gets a reply even when there are no inventories.
    ajc$this.manager.bus.reply(ajc$this.msg, ajc$this.reply);
  }
  
  /**
   * Wraps success_aroundBody0 in the CompletionSingleCallAspect advice; success reaches it through
   * AjcClosure3.
   */
  static final void success_aroundBody2(GuestToolsManagerImpl$10 completion, List list) {
    CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(completion, new GuestToolsManagerImpl$10$AjcClosure1(new Object[] { completion, list }));
  }
  
  static final void fail_aroundBody4(GuestToolsManagerImpl$10 ajc$this, ErrorCode errorCode) {
    // The error is set before replying, so the caller sees the failure and not an empty success.
    ajc$this.reply.setError(errorCode);
    ajc$this.manager.bus.reply(ajc$this.msg, ajc$this.reply);
  }
  
  /**
   * Wraps fail_aroundBody4 in the CompletionSingleCallAspect advice; fail reaches it through
   * AjcClosure7.
   */
  static final void fail_aroundBody6(GuestToolsManagerImpl$10 completion, ErrorCode errorCode) {
    CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(completion, new GuestToolsManagerImpl$10$AjcClosure5(new Object[] { completion, errorCode }));
  }
}
