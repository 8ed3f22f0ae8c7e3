/*
 * Innermost around-closure for the failure path: proceeding runs fail_aroundBody4, which sets the
 * error and sends the reply.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class GuestToolsManagerImpl$10$AjcClosure5 extends AroundClosure {
  public GuestToolsManagerImpl$10$AjcClosure5(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The completion comes from args and the error code from state slot 1.
    GuestToolsManagerImpl$10.fail_aroundBody4((GuestToolsManagerImpl$10) args[0], (ErrorCode) state[1]);
    return null;
  }
}
