/*
 * Around-advice closure whose run passes the $20 instance from args[0] and the Map from state[1]
 * to handle_aroundBody0.
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$20$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$20$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GuestToolsManagerImpl$20.handle_aroundBody0((GuestToolsManagerImpl$20) args[0], (Map) state[1]);
        return null;
    }
}
