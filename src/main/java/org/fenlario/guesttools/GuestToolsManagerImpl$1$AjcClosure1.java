/*
 * Around-closure that lets advice on GuestToolsManagerImpl$1.run proceed into run_aroundBody0.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class GuestToolsManagerImpl$1$AjcClosure1 extends AroundClosure {
  public GuestToolsManagerImpl$1$AjcClosure1(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The callback comes from run's args and the reply from slot 1 of the captured state.
    GuestToolsManagerImpl$1.run_aroundBody0((GuestToolsManagerImpl$1) args[0], (MessageReply) state[1]);
    return null;
  }
}
