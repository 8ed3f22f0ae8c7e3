package org.fenlario.guesttools;

/**
 * Closure the async-backup aspect proceeds through; it runs the done body with the flow data.
 */
public
 class GuestToolsManagerImpl$38$AjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public GuestToolsManagerImpl$38$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        {
            org.fenlario.guesttools.GuestToolsManagerImpl$38.handle_aroundBody0((org.fenlario.guesttools.GuestToolsManagerImpl$38)args[0], (java.util.Map)state[1]);
        }
        return null;
    }
}
