/*
 * Error handler for the guest-tools query flow that turns any flow error into a failure of the
 * caller's completion. handle sets the thread context, then goes through async-backup advice to
 * handle_aroundBody0. The incoming error code is handed to Platform.operr together with a fixed
 * message, and the result becomes the failure.
 */
package org.fenlario.guesttools.pvpanic;

import java.util.Map;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;

class PVPanicCrashStrategyManagerImpl$5 extends FlowErrorHandler {

   final PVPanicCrashStrategyManagerImpl impl;
   /**
    * Completion that receives the failure; this handler never calls success on it.
    */
   private final Completion completion;

   PVPanicCrashStrategyManagerImpl$5(
       PVPanicCrashStrategyManagerImpl manager, final AsyncBackup backup,
       final AsyncBackup[] backups, final Completion errorCompletion) {
      impl = manager;
      completion = errorCompletion;

      super(backup, backups);

      HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
   }

   public void handle(ErrorCode errCode, Map data) {
      SetThreadContextAspect.aspectOf()
          .ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);

      AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this,
          new PVPanicCrashStrategyManagerImpl$5$AjcClosure1(new Object[] {this, errCode, data}));
   }

   static final void handle_aroundBody0(
       PVPanicCrashStrategyManagerImpl$5 ajc$this,
       ErrorCode errCode, Map data) {
      ajc$this.completion.fail(Platform.operr("can not be here", errCode));
   }
}
