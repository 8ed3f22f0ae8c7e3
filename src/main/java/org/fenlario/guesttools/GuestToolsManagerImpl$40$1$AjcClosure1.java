package org.fenlario.guesttools;

/**
 * Closure the async-backup aspect proceeds through; it calls run_aroundBody0 with the reply
 * captured in state[1].
 */
public
 class GuestToolsManagerImpl$40$1$AjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public GuestToolsManagerImpl$40$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        {
            org.fenlario.guesttools.GuestToolsManagerImpl$40$1.run_aroundBody0((org.fenlario.guesttools.GuestToolsManagerImpl$40$1)args[0], (org.fenlario.header.message.MessageReply)state[1]);
        }
        return null;
    }
}
