package org.fenlario.guesttools;

/**
 * Closure the single-call aspect proceeds through; it runs the plain success body with the
 * captured reply.
 */
public
 class GuestToolsManagerImpl$36$1$AjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public GuestToolsManagerImpl$36$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        {
            // The completion comes from the run arguments, and the reply from the state captured
            // at construction.
            org.fenlario.guesttools.GuestToolsManagerImpl$36$1.success_aroundBody0((org.fenlario.guesttools.GuestToolsManagerImpl$36$1)args[0], (org.fenlario.guesttools.kvm.GuestToolsKvmCommands.GetVmGuestToolsInfoRsp)state[1]);
        }
        return null;
    }
}
