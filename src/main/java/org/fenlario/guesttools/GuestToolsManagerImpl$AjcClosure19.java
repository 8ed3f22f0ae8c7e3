/*
 * Resumes handle_aroundBody18 for an APIDetachGuestToolsIsoFromVmMsg. The manager, the message and
 * the join point come from state indexes 0, 1 and 2, and run always returns null.
 */
package org.fenlario.guesttools;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$AjcClosure19  extends AroundClosure {
    public GuestToolsManagerImpl$AjcClosure19(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GuestToolsManagerImpl.handle_aroundBody18((GuestToolsManagerImpl) state[0], (APIDetachGuestToolsIsoFromVmMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
