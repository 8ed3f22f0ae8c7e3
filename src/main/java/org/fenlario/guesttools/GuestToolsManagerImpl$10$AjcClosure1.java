/*
 * Innermost around-closure for the success path: proceeding runs success_aroundBody0, which fills
 * in the reply and sends it.
 */
package org.fenlario.guesttools;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$10$AjcClosure1 extends AroundClosure {
  public GuestToolsManagerImpl$10$AjcClosure1(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The completion comes from args and the inventory list from state slot 1.
    GuestToolsManagerImpl$10.success_aroundBody0((GuestToolsManagerImpl$10) args[0], (List) state[1]);
    return null;
  }
}
