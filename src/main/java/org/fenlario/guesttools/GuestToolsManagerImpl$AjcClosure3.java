/*
 * Lets around advice proceed into updateGuestToolsState_aroundBody2. The captured state holds the
 * manager, the UpdateGuestToolsStateMsg, the ReturnValueCompletion and the join point in that
 * order, and the casts depend on that order.
 */
package org.fenlario.guesttools;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;

public class GuestToolsManagerImpl$AjcClosure3  extends AroundClosure {
    public GuestToolsManagerImpl$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GuestToolsManagerImpl.updateGuestToolsState_aroundBody2((GuestToolsManagerImpl) state[0], (UpdateGuestToolsStateMsg) state[1], (ReturnValueCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
