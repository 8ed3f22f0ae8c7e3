/*
 * Completion for the Prometheus query of a VM's PVPanic host state, where both outcomes record a
 * value in the query context and then advance the flow. A call to success or fail first runs the
 * thread-context before-advice, then goes through async-backup advice, then single-call advice,
 * and only then reaches the body that does the work. Because failure stores null and still calls
 * next, a failed query never stops the flow at this step.
 */
package org.fenlario.guesttools.pvpanic;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.guesttools.kvm.QueryGuestToolsInfoContext;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

class PVPanicCrashStrategyManagerImpl$3$1 extends ReturnValueCompletion<Double> {

   final PVPanicCrashStrategyManagerImpl$3 flow;
   /**
    * Context the result is written into; its VM UUID also names the VM in the failure warning.
    */
   private final QueryGuestToolsInfoContext context;
   private final FlowTrigger trigger;

   PVPanicCrashStrategyManagerImpl$3$1(
       PVPanicCrashStrategyManagerImpl$3 outerFlow, final AsyncBackup backup,
       final AsyncBackup[] backups, final QueryGuestToolsInfoContext queryContext, final FlowTrigger flowTrigger) {
      flow = outerFlow;
      context = queryContext;
      trigger = flowTrigger;
      super(backup, backups);

      // Runs the thread-context after-advice on the new instance; success and fail later call the
      // matching before-advice.
      HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
   }

   public void success(Double value) {
      SetThreadContextAspect.aspectOf()
          .ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);

      AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
          new PVPanicCrashStrategyManagerImpl$3$1$AjcClosure3(new Object[] {this, value}));
   }

   /**
    * Stores the queried value in the context through the manager before calling next(), so later
    * steps run with the value already in place.
    */
   static final void success_aroundBody0(PVPanicCrashStrategyManagerImpl$3$1 ajc$this, Double value) {
      PVPanicCrashStrategyManagerImpl.putPVPanicHostState(value, ajc$this.context);
      ajc$this.trigger.next();
   }

   /**
    * Middle layer reached through the async-backup closure; it wraps the success body in
    * single-call advice via AjcClosure1.
    */
   static final void success_aroundBody2(
       PVPanicCrashStrategyManagerImpl$3$1 ajc$this, final Double value) {
      CompletionSingleCallAspect.aspectOf()
          .ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(ajc$this,
              new PVPanicCrashStrategyManagerImpl$3$1$AjcClosure1(new Object[] {ajc$this, value}));
   }

   public void fail(ErrorCode error) {
      SetThreadContextAspect.aspectOf()
          .ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);

      AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
          new PVPanicCrashStrategyManagerImpl$3$1$AjcClosure7(new Object[] {this, error}));
   }

   /**
    * Logs the VM UUID and error details as a warning, records null as the host state and still
    * calls next(), so the flow continues without a value instead of failing.
    */
   static final void fail_aroundBody4(
       PVPanicCrashStrategyManagerImpl$3$1 ajc$this, ErrorCode error) {
      PVPanicCrashStrategyManagerImpl.logger.warn(String.format("failed to query PVPanic host state of agent tools [vm:%s] from Prometheus, because %s",
          ajc$this.context.getVmUuid(), error.getDetails()));
      PVPanicCrashStrategyManagerImpl.putPVPanicHostState(null, ajc$this.context);
      ajc$this.trigger.next();
   }

   /**
    * Failure counterpart of success_aroundBody2, reached through AjcClosure7; proceeding goes to
    * AjcClosure5 and then fail_aroundBody4.
    */
   static final void fail_aroundBody6(
       PVPanicCrashStrategyManagerImpl$3$1 ajc$this, final ErrorCode error) {
      CompletionSingleCallAspect.aspectOf()
          .ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(ajc$this,
              new PVPanicCrashStrategyManagerImpl$3$1$AjcClosure5(new Object[] {ajc$this, error}));
   }
}
