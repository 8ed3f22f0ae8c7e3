/*
 * Around-advice closure that the async-backup advice in fail() receives; proceeding runs
 * fail_aroundBody6, which wraps the actual failure handling in single-call advice.
 */
package org.fenlario.guesttools.pvpanic;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class PVPanicCrashStrategyManagerImpl$3$1$AjcClosure7 extends AroundClosure {

   public PVPanicCrashStrategyManagerImpl$3$1$AjcClosure7(Object[] args) { super(args); }

   public Object run(Object[] args) {
      Object[] state = super.state;

      PVPanicCrashStrategyManagerImpl$3$1.fail_aroundBody6((PVPanicCrashStrategyManagerImpl$3$1) args[0], (ErrorCode) state[1]);
      return null;
   }
}
