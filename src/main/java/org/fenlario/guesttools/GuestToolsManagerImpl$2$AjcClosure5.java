/*
 * Inner failure closure: run passes the ErrorCode from state[1] to fail_aroundBody4, which
 * forwards it to the wrapped completion.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class GuestToolsManagerImpl$2$AjcClosure5  extends AroundClosure {
    public GuestToolsManagerImpl$2$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GuestToolsManagerImpl$2.fail_aroundBody4((GuestToolsManagerImpl$2) args[0], (ErrorCode) state[1]);
        return null;
    }
}
