/*
 * AroundClosure that resumes the innermost fail body of the loop-step completion, passing the
 * target from args[0] and the ErrorCode captured in state[1].
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class GuestToolsManagerImpl$3$1$AjcClosure5 extends AroundClosure {
    public GuestToolsManagerImpl$3$1$AjcClosure5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$3$1.fail_aroundBody4((GuestToolsManagerImpl$3$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
