/*
 * Closure that calls fail_aroundBody4, the failure body, with the completion from the run
 * arguments and the error code from state slot 1.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class GuestToolsManagerImpl$23$1$1$AjcClosure5 extends AroundClosure {
    public GuestToolsManagerImpl$23$1$1$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        GuestToolsManagerImpl$23$1$1.fail_aroundBody4((GuestToolsManagerImpl$23$1$1) args[0], (ErrorCode) this.state[1]);
        return null;
    }
}
