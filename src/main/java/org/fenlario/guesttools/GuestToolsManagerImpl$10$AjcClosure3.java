/*
 * Outer around-closure for the success path: proceeding runs success_aroundBody2, which adds the
 * single-call advice layer.
 */
package org.fenlario.guesttools;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$10$AjcClosure3 extends AroundClosure {
  public GuestToolsManagerImpl$10$AjcClosure3(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The completion comes from args and the list from state slot 1.
    GuestToolsManagerImpl$10.success_aroundBody2((GuestToolsManagerImpl$10) args[0], (List) state[1]);
    return null;
  }
}
