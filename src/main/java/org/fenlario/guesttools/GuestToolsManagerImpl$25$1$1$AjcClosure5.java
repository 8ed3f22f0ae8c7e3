/*
 * Innermost closure on the attach completion's fail path. Its run hands the completion from
 * args[0] and the captured error code at state[1] to fail_aroundBody4, which holds the actual fail
 * body.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class GuestToolsManagerImpl$25$1$1$AjcClosure5 extends AroundClosure {
    public GuestToolsManagerImpl$25$1$1$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$25$1$1.fail_aroundBody4((GuestToolsManagerImpl$25$1$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
