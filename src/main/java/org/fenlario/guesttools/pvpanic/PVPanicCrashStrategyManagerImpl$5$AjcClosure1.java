/*
 * Around-advice closure for the error handler: proceeding runs handle_aroundBody0 with the handler
 * from args[0], the error code from state[1] and the flow data from state[2].
 */
package org.fenlario.guesttools.pvpanic;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class PVPanicCrashStrategyManagerImpl$5$AjcClosure1 extends AroundClosure {

   public PVPanicCrashStrategyManagerImpl$5$AjcClosure1(Object[] args) { super(args); }

   public Object run(Object[] args) {
      Object[] state = super.state;

      PVPanicCrashStrategyManagerImpl$5.handle_aroundBody0((PVPanicCrashStrategyManagerImpl$5) args[0], (ErrorCode) state[1], (Map) state[2]);
      return null;
   }
}
