/*
 * Flow step with no rollback that asks Prometheus for the VM's PVPanic-enabled-in-domain-XML
 * metric. It hands the nested completion the job of storing the result and advancing the trigger.
 */
package org.fenlario.guesttools.pvpanic;

import java.util.Map;

import org.fenlario.guesttools.kvm.QueryGuestToolsInfoContext;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.zwatch.namespace.VmAbstractNamespace;

class PVPanicCrashStrategyManagerImpl$3 extends NoRollbackFlow {

   // name of this step in the flow chain
   String __name__ = "get-pvpanic-host-state-from-prometheus";

   final PVPanicCrashStrategyManagerImpl impl;
   private final QueryGuestToolsInfoContext context;

   PVPanicCrashStrategyManagerImpl$3(
       PVPanicCrashStrategyManagerImpl manager, final QueryGuestToolsInfoContext queryContext) {
      impl = manager;
      context = queryContext;

      super();
   }

   public void run(final FlowTrigger trigger, Map data) {
      // The trigger is also passed as the completion's backup, and the completion calls
      // trigger.next() on both success and failure.
      context.queryFromPrometheus(VmAbstractNamespace.PVPanicEnableInDomainXML.getName(), null,
          new PVPanicCrashStrategyManagerImpl$3$1(this, trigger, new AsyncBackup[0], context, trigger));
   }
}
