/*
 * Closure for the attach done handler. Its run calls handle_aroundBody0 with the handler from
 * args[0] and the flow data captured at state[1].
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$26$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$26$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$26.handle_aroundBody0((GuestToolsManagerImpl$26) args[0], (Map) state[1]);
        return null;
    }
}
