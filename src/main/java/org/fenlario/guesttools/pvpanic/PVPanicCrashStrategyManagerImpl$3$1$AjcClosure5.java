/*
 * Around-advice closure that, when the single-call advice proceeds, runs the failure body
 * fail_aroundBody4 with the completion from args[0] and the error code held at state[1].
 */
package org.fenlario.guesttools.pvpanic;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class PVPanicCrashStrategyManagerImpl$3$1$AjcClosure5 extends AroundClosure {

   public PVPanicCrashStrategyManagerImpl$3$1$AjcClosure5(Object[] args) { super(args); }

   public Object run(Object[] args) {
      Object[] state = super.state;

      PVPanicCrashStrategyManagerImpl$3$1.fail_aroundBody4((PVPanicCrashStrategyManagerImpl$3$1) args[0], (ErrorCode) state[1]);
      return null;
   }
}
