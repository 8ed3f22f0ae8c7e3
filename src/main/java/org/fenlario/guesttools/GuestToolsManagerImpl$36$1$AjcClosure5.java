/*
 * Closure handed to the single-call around advice on the failure path. Its run takes the callback
 * from args and the error code from state index 1, then calls the logging body.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class GuestToolsManagerImpl$36$1$AjcClosure5 extends AroundClosure {
    public GuestToolsManagerImpl$36$1$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$36$1.fail_aroundBody4((GuestToolsManagerImpl$36$1)args[0], (ErrorCode)state[1]);
        return null;
    }
}
