/*
 * Closure handed to the single-call around advice on the success path. Its run takes the callback
 * from the args array and the response from captured state index 1, then calls the innermost
 * success body.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.guesttools.kvm.GuestToolsKvmCommands;

public class GuestToolsManagerImpl$36$1$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$36$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$36$1.success_aroundBody0((GuestToolsManagerImpl$36$1)args[0], (GuestToolsKvmCommands.GetVmGuestToolsInfoRsp)state[1]);
        return null;
    }
}
