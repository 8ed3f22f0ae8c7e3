/*
 * Resumes handle_aroundBody38 for a DetachGuestToolsIsoFromVmMsg. The manager, the message and the
 * join point come from state indexes 0, 1 and 2, and run always returns null.
 */
package org.fenlario.guesttools;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$AjcClosure39  extends AroundClosure {
    public GuestToolsManagerImpl$AjcClosure39(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GuestToolsManagerImpl.handle_aroundBody38((GuestToolsManagerImpl) state[0], (DetachGuestToolsIsoFromVmMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
