/*
 * Resumes the innermost failure step. run gives fail_aroundBody4 the callback and the captured
 * error code, and that method passes the error straight to the wrapped completion.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class GuestToolsManagerImpl$9$AjcClosure5  extends AroundClosure {
    public GuestToolsManagerImpl$9$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GuestToolsManagerImpl$9.fail_aroundBody4((GuestToolsManagerImpl$9)args[0], (ErrorCode)state[1]);
        return null;
    }
}
