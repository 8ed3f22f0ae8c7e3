package org.fenlario.guesttools;

/**
 * Closure the async-backup aspect proceeds through; it runs the reply body with the captured
 * reply.
 */
public
 class GuestToolsManagerImpl$4$1$AjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public GuestToolsManagerImpl$4$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        {
            org.fenlario.guesttools.GuestToolsManagerImpl$4$1.run_aroundBody0((org.fenlario.guesttools.GuestToolsManagerImpl$4$1)args[0], (org.fenlario.header.message.MessageReply)state[1]);
        }
        return null;
    }
}
