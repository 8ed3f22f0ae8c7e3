/*
 * Resumes the body of the $30 fail call: it takes the completion from the first run argument and
 * the ErrorCode from the second stored state slot, then calls fail_aroundBody4.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class GuestToolsManagerImpl$30$AjcClosure5 extends AroundClosure {
    public GuestToolsManagerImpl$30$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GuestToolsManagerImpl$30.fail_aroundBody4((GuestToolsManagerImpl$30) args[0], (ErrorCode) state[1]);
        return null;
    }
}
