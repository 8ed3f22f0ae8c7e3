package org.fenlario.guesttools;

/**
 * Closure the async-backup aspect proceeds through; it runs the error body with the captured code
 * and data.
 */
public
 class GuestToolsManagerImpl$39$AjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public GuestToolsManagerImpl$39$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        {
            org.fenlario.guesttools.GuestToolsManagerImpl$39.handle_aroundBody0((org.fenlario.guesttools.GuestToolsManagerImpl$39)args[0], (org.fenlario.header.errorcode.ErrorCode)state[1], (java.util.Map)state[2]);
        }
        return null;
    }
}
