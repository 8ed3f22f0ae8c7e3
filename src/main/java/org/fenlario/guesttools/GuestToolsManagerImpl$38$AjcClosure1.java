/*
 * Closure handed to the async-backup around advice in handle. Its run takes the handler from args
 * and the flow data from state index 1, then calls the completion body.
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$38$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$38$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$38.handle_aroundBody0((GuestToolsManagerImpl$38)args[0], (Map)state[1]);
        return null;
    }
}
