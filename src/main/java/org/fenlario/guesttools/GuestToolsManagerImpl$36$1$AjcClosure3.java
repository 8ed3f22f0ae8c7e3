package org.fenlario.guesttools;

/**
 * Closure the async-backup aspect proceeds through; it enters the single-call layer via
 * success_aroundBody2.
 */
public
 class GuestToolsManagerImpl$36$1$AjcClosure3 extends org.aspectj.runtime.internal.AroundClosure {
    public GuestToolsManagerImpl$36$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        {
            org.fenlario.guesttools.GuestToolsManagerImpl$36$1.success_aroundBody2((org.fenlario.guesttools.GuestToolsManagerImpl$36$1)args[0], (org.fenlario.guesttools.kvm.GuestToolsKvmCommands.GetVmGuestToolsInfoRsp)state[1]);
        }
        return null;
    }
}
