/*
 * Resumes handle_aroundBody14 for an APIGetLatestGuestToolsForVmMsg. The manager, the message and
 * the join point come from state indexes 0, 1 and 2, and run always returns null.
 */
package org.fenlario.guesttools;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$AjcClosure15  extends AroundClosure {
    public GuestToolsManagerImpl$AjcClosure15(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GuestToolsManagerImpl.handle_aroundBody14((GuestToolsManagerImpl) state[0], (APIGetLatestGuestToolsForVmMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
