/*
 * AroundClosure whose run ignores args and replays getVmGuestToolsInfo_aroundBody0 from captured
 * state. The state holds, in order, the outer task, the bundles map, the VM UUID, the completion
 * and the JoinPoint.
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class GuestToolsManagerImpl$3$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$3$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$3.getVmGuestToolsInfo_aroundBody0((GuestToolsManagerImpl$3) state[0], (Map) state[1], (String) state[2], (Completion) state[3], (JoinPoint) state[4]);
        return null;
    }
}
