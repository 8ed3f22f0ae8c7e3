/*
 * Done handler for the guest-tools query flow that combines three PVPanic feature flags from the
 * agent reply into a single "pvpanic" feature and then completes successfully. handle sets the
 * thread context, passes through async-backup advice and reaches handle_aroundBody0 through the
 * closure. The reply's feature map is changed in place, so any holder of the same reply sees the
 * added key.
 */
package org.fenlario.guesttools.pvpanic;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.guesttools.kvm.GuestToolsKvmCommands;
import org.fenlario.guesttools.kvm.QueryGuestToolsInfoContext;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.image.ImagePlatform;

class PVPanicCrashStrategyManagerImpl$4 extends FlowDoneHandler {

   final PVPanicCrashStrategyManagerImpl impl;
   /**
    * Agent reply whose features map is both read and updated.
    */
   private final GuestToolsKvmCommands.GetVmGuestToolsInfoRsp rsp;
   private final QueryGuestToolsInfoContext context;
   private final Completion completion;

   PVPanicCrashStrategyManagerImpl$4(
       PVPanicCrashStrategyManagerImpl manager, final AsyncBackup backup,
       final AsyncBackup[] backups, final GuestToolsKvmCommands.GetVmGuestToolsInfoRsp reply,
       final QueryGuestToolsInfoContext queryContext, final Completion doneCompletion) {
      impl = manager;
      rsp = reply;
      context = queryContext;
      completion = doneCompletion;

      super(backup, backups);

      HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
   }

   public void handle(Map data) {
      SetThreadContextAspect.aspectOf()
          .ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);

      AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this,
          new PVPanicCrashStrategyManagerImpl$4$AjcClosure1(new Object[] {this, data}));
   }

   static final void handle_aroundBody0(
       PVPanicCrashStrategyManagerImpl$4 ajc$this, Map data) {
      // Each check calls equals on the constant, so a missing key reads as not enabled instead of
      // throwing.
      final boolean hostEnable = "enable".equals(ajc$this.rsp.getFeatures().get("pvpanic_host_enable"));
      final boolean guestToolEnable = "enable".equals(ajc$this.rsp.getFeatures().get("pvpanic_guest_tools_enable"));
      // Windows guests skip the kernel check. For example, host and tools both set to "enable"
      // with no kernel key give "enable" on Windows but "disable" on other platforms.
      boolean kernelSupported = ImagePlatform.Windows.equals(ajc$this.context.getPlatform()) ||
                                 "supported".equals(ajc$this.rsp.getFeatures().get("pvpanic_guest_kernel_supported"));

      ajc$this.rsp.getFeatures().put("pvpanic", hostEnable && guestToolEnable && kernelSupported ? "enable" : "disable");

      // Success is reported whichever value was written.
      ajc$this.completion.success();
   }
}
