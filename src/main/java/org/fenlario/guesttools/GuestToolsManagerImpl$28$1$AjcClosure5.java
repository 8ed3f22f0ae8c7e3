/*
 * Innermost closure on the detach completion's fail path. Its run calls fail_aroundBody4 with the
 * completion from args[0] and the error code captured at state[1].
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class GuestToolsManagerImpl$28$1$AjcClosure5 extends AroundClosure {
    public GuestToolsManagerImpl$28$1$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$28$1.fail_aroundBody4((GuestToolsManagerImpl$28$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
