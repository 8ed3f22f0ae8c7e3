/*
 * AroundClosure that resumes the reply-handling body run_aroundBody0, with the target from args[0]
 * and the MessageReply that run captured in state[1].
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class GuestToolsManagerImpl$3$3$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$3$3$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$3$3.run_aroundBody0((GuestToolsManagerImpl$3$3) args[0], (MessageReply) state[1]);
        return null;
    }
}
