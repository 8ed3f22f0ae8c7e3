/*
 * Closure that resumes the bus callback body: it takes GuestToolsManagerImpl$22$1 from the run
 * arguments and the agent reply from state slot 1, then calls run_aroundBody0.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class GuestToolsManagerImpl$22$1$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$22$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GuestToolsManagerImpl$22$1.run_aroundBody0((GuestToolsManagerImpl$22$1) args[0], (MessageReply) state[1]);
        return null;
    }
}
