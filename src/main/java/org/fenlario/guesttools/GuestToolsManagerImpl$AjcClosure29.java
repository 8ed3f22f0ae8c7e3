/*
 * Resumes handle_aroundBody28 for an internal GetVmGuestToolsInfoMsg. The manager, the message and
 * the join point come from state indexes 0, 1 and 2, and run always returns null.
 */
package org.fenlario.guesttools;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$AjcClosure29  extends AroundClosure {
    public GuestToolsManagerImpl$AjcClosure29(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GuestToolsManagerImpl.handle_aroundBody28((GuestToolsManagerImpl) state[0], (GetVmGuestToolsInfoMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
