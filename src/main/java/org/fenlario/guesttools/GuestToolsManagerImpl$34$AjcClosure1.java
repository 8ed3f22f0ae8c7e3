/*
 * Resumes the reply body of $34: it takes the callback from the first run argument and the
 * MessageReply from the second stored state slot, then calls run_aroundBody0.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class GuestToolsManagerImpl$34$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$34$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GuestToolsManagerImpl$34.run_aroundBody0((GuestToolsManagerImpl$34) args[0], (MessageReply) state[1]);
        return null;
    }
}
