/*
 * Inner success closure: run passes the callback from args[0] and the reply from state[1] to
 * success_aroundBody0.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$2$AjcClosure1  extends AroundClosure {
    public GuestToolsManagerImpl$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GuestToolsManagerImpl$2.success_aroundBody0((GuestToolsManagerImpl$2) args[0], (UpdateGuestToolsStateReply) state[1]);
        return null;
    }
}
