/*
 * Around-advice closure for the done handler: proceeding runs handle_aroundBody0 with the handler
 * from args[0] and the flow data map from state[1].
 */
package org.fenlario.guesttools.pvpanic;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class PVPanicCrashStrategyManagerImpl$4$AjcClosure1 extends AroundClosure {

   public PVPanicCrashStrategyManagerImpl$4$AjcClosure1(Object[] args) { super(args); }

   public Object run(Object[] args) {
      Object[] state = super.state;

      PVPanicCrashStrategyManagerImpl$4.handle_aroundBody0((PVPanicCrashStrategyManagerImpl$4) args[0], (Map) state[1]);
      return null;
   }
}
