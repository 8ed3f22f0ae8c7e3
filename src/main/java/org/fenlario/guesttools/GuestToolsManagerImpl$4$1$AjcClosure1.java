/*
 * Closure handed to the async-backup around advice in the bus callback. Its run takes the callback
 * from args and the reply from state index 1, then calls the reply-handling body.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class GuestToolsManagerImpl$4$1$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$4$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$4$1.run_aroundBody0((GuestToolsManagerImpl$4$1) args[0], (MessageReply) state[1]);
        return null;
    }
}
