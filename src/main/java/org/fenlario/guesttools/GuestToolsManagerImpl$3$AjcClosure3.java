/*
 * AroundClosure that replays the loop body lambda$0_aroundBody2 entirely from captured state,
 * leaving args unused. The state holds, in order, the target, the UpdateGuestToolsStateMsg, the
 * bundles map, a String, the WhileCompletion and the JoinPoint.
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;

public class GuestToolsManagerImpl$3$AjcClosure3 extends AroundClosure {
    public GuestToolsManagerImpl$3$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$3.lambda$0_aroundBody2((GuestToolsManagerImpl$3) state[0], (UpdateGuestToolsStateMsg) state[1], (Map) state[2], (String) state[3], (WhileCompletion) state[4], (JoinPoint) state[5]);
        return null;
    }
}
