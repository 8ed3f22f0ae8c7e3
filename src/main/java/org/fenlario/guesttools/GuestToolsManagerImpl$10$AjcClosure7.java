/*
 * Outer around-closure for the failure path: proceeding runs fail_aroundBody6, which adds the
 * single-call advice layer.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class GuestToolsManagerImpl$10$AjcClosure7 extends AroundClosure {
  public GuestToolsManagerImpl$10$AjcClosure7(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The completion comes from args and the error code from state slot 1.
    GuestToolsManagerImpl$10.fail_aroundBody6((GuestToolsManagerImpl$10) args[0], (ErrorCode) state[1]);
    return null;
  }
}
