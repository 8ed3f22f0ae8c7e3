/*
 * Around-advice closure one layer out: run calls successBody2, which wraps Closure1 in
 * CompletionSingleCallAspect's advice before the success body can run.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.guesttools.kvm.GuestToolsKvmCommands;

public class GuestToolsManagerImpl$19$1$AjcClosure3 extends AroundClosure {
    public GuestToolsManagerImpl$19$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$19$1.successBody2((GuestToolsManagerImpl$19$1)args[0], (GuestToolsKvmCommands.GetVmGuestToolsInfoRsp)state[1]);
        return null;
    }
}
