/*
 * Lets the async backup advice proceed into runBody0. It passes the callback from args[0] and the
 * bus reply stored in state[1].
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class GuestToolsManagerImpl$16$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$16$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$16.runBody0((GuestToolsManagerImpl$16)args[0], (MessageReply)state[1]);
        return null;
    }
}
