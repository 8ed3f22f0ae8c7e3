/*
 * Around-closure that lets advice on GuestToolsManagerImpl$12.run proceed into run_aroundBody0.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class GuestToolsManagerImpl$12$AjcClosure1 extends AroundClosure {
  public GuestToolsManagerImpl$12$AjcClosure1(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The callback comes from args and the reply from captured state slot 1.
    GuestToolsManagerImpl$12.run_aroundBody0((GuestToolsManagerImpl$12) args[0], (MessageReply) state[1]);
    return null;
  }
}
