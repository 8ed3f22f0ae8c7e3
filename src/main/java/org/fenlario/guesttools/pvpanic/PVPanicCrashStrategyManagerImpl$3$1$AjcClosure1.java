/*
 * Lets an AspectJ around advice run success_aroundBody0 later: run casts args[0] to the
 * PVPanicCrashStrategyManagerImpl$3$1 instance and passes the Double kept at state[1].
 */
package org.fenlario.guesttools.pvpanic;

import org.aspectj.runtime.internal.AroundClosure;

public class PVPanicCrashStrategyManagerImpl$3$1$AjcClosure1 extends AroundClosure {

   public PVPanicCrashStrategyManagerImpl$3$1$AjcClosure1(Object[] args) { super(args); }

   public Object run(Object[] args) {
      Object[] state = super.state;

      PVPanicCrashStrategyManagerImpl$3$1.success_aroundBody0((PVPanicCrashStrategyManagerImpl$3$1) args[0], (Double) state[1]);
      return null;
   }
}
