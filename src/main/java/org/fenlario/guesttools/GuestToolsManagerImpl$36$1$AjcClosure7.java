package org.fenlario.guesttools;

/**
 * Closure the async-backup aspect proceeds through; it enters the single-call layer via
 * fail_aroundBody6.
 */
public
 class GuestToolsManagerImpl$36$1$AjcClosure7 extends org.aspectj.runtime.internal.AroundClosure {
    public GuestToolsManagerImpl$36$1$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        {
            org.fenlario.guesttools.GuestToolsManagerImpl$36$1.fail_aroundBody6((org.fenlario.guesttools.GuestToolsManagerImpl$36$1)args[0], (org.fenlario.header.errorcode.ErrorCode)state[1]);
        }
        return null;
    }
}
