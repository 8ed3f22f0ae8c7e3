/*
 * Closure that resumes the bus callback GuestToolsManagerImpl$23$1, calling its run_aroundBody0
 * with the callback from the run arguments and the MessageReply from state slot 1.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class GuestToolsManagerImpl$23$1$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$23$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        GuestToolsManagerImpl$23$1.run_aroundBody0((GuestToolsManagerImpl$23$1) args[0], (MessageReply) this.state[1]);
        return null;
    }
}
