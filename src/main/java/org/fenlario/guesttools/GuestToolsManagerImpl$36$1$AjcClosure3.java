/*
 * Closure handed to the async-backup around advice in success. Its run takes the callback from
 * args and the response from state index 1, then calls the body that applies the single-call
 * advice.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.guesttools.kvm.GuestToolsKvmCommands;

public class GuestToolsManagerImpl$36$1$AjcClosure3 extends AroundClosure {
    public GuestToolsManagerImpl$36$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$36$1.success_aroundBody2((GuestToolsManagerImpl$36$1)args[0], (GuestToolsKvmCommands.GetVmGuestToolsInfoRsp)state[1]);
        return null;
    }
}
