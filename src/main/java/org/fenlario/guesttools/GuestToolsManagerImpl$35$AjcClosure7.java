/*
 * Outer closure for GuestToolsManagerImpl$35.fail. On proceed it calls fail_aroundBody6 with the
 * instance from args[0] and the error code kept at state index 1.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class GuestToolsManagerImpl$35$AjcClosure7 extends AroundClosure {
    public GuestToolsManagerImpl$35$AjcClosure7(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$35.fail_aroundBody6((GuestToolsManagerImpl$35) args[0], (ErrorCode) state[1]);
        return null;
    }
}
