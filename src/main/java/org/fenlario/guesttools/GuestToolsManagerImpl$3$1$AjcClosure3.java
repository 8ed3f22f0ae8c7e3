package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$3$1$AjcClosure3 extends AroundClosure {
    public GuestToolsManagerImpl$3$1$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Target taken from args[0]; this is the outer success layer.
        // Enters the CompletionSingleCallAspect advice around the success body.
        GuestToolsManagerImpl$3$1.success_aroundBody2((GuestToolsManagerImpl$3$1) args[0]);
        return null;
    }
}
