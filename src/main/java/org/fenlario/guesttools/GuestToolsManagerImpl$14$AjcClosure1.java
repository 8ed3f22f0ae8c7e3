/*
 * Around-closure that lets advice on GuestToolsManagerImpl$14.run proceed into run_aroundBody0.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class GuestToolsManagerImpl$14$AjcClosure1 extends AroundClosure {
  public GuestToolsManagerImpl$14$AjcClosure1(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The callback comes from args and the reply from captured state slot 1.
    GuestToolsManagerImpl$14.run_aroundBody0((GuestToolsManagerImpl$14) args[0], (MessageReply) state[1]);
    return null;
  }
}
