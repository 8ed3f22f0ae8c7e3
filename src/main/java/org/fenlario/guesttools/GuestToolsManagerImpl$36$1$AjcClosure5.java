package org.fenlario.guesttools;

/**
 * Closure the single-call aspect proceeds through; it runs the plain fail body with the captured
 * error code.
 */
public
 class GuestToolsManagerImpl$36$1$AjcClosure5 extends org.aspectj.runtime.internal.AroundClosure {
    public GuestToolsManagerImpl$36$1$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        {
            org.fenlario.guesttools.GuestToolsManagerImpl$36$1.fail_aroundBody4((org.fenlario.guesttools.GuestToolsManagerImpl$36$1)args[0], (org.fenlario.header.errorcode.ErrorCode)state[1]);
        }
        return null;
    }
}
