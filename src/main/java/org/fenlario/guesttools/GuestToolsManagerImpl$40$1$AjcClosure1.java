/*
 * Closure handed to an around advice for GuestToolsManagerImpl$40$1. Its run takes the callback
 * from args and the reply from state index 1, then calls run_aroundBody0.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class GuestToolsManagerImpl$40$1$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$40$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$40$1.run_aroundBody0((GuestToolsManagerImpl$40$1)args[0], (MessageReply)state[1]);
        return null;
    }
}
