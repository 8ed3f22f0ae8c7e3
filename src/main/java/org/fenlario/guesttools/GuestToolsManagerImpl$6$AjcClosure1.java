/*
 * Closure for the update flow's done handler. On proceed, run calls handle_aroundBody0 with the
 * handler from args[0] and the flow data map stored at state index 1.
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$6$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$6$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GuestToolsManagerImpl$6.handle_aroundBody0((GuestToolsManagerImpl$6) args[0], (Map) state[1]);
        return null;
    }
}
