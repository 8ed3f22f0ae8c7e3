/*
 * AroundClosure that resumes the loop-finished body done_aroundBody0, with the target from args[0]
 * and the ErrorCodeList that done captured in state[1].
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

public class GuestToolsManagerImpl$3$2$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$3$2$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$3$2.done_aroundBody0((GuestToolsManagerImpl$3$2) args[0], (ErrorCodeList) state[1]);
        return null;
    }
}
