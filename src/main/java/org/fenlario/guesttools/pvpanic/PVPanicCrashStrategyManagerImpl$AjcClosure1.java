/*
 * Around-advice closure for the manager's afterQueryGuestToolsInfo. Proceeding calls its body with
 * the manager, query context, completion and join point, taken from state slots 0 to 3 in that
 * order. The run arguments are not used.
 */
package org.fenlario.guesttools.pvpanic;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.guesttools.kvm.QueryGuestToolsInfoContext;
import org.fenlario.header.core.Completion;

public class PVPanicCrashStrategyManagerImpl$AjcClosure1 extends AroundClosure {

   public PVPanicCrashStrategyManagerImpl$AjcClosure1(Object[] args) { super(args); }

   public Object run(Object[] args) {
      Object[] state = super.state;

      PVPanicCrashStrategyManagerImpl.afterQueryGuestToolsInfo_aroundBody0((PVPanicCrashStrategyManagerImpl) state[0],
          (QueryGuestToolsInfoContext) state[1], (Completion) state[2], (JoinPoint) state[3]);
      return null;
   }
}
