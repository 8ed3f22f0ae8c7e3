/*
 * Outer closure on the detach completion's success path. Its run calls success_aroundBody2, which
 * adds the CompletionSingleCallAspect layer.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$28$1$AjcClosure3 extends AroundClosure {
    public GuestToolsManagerImpl$28$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        GuestToolsManagerImpl$28$1.success_aroundBody2((GuestToolsManagerImpl$28$1) args[0]);
        return null;
    }
}
