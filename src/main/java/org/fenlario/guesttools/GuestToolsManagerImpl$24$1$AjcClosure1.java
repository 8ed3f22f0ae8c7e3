/*
 * Closure for GuestToolsManagerImpl$24$1. On proceed, run calls run_aroundBody0 with the callback
 * from args[0] and the bus reply stored at state index 1, then returns null.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class GuestToolsManagerImpl$24$1$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$24$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        GuestToolsManagerImpl$24$1.run_aroundBody0((GuestToolsManagerImpl$24$1) args[0], (MessageReply) this.state[1]);
        return null;
    }
}
