/*
 * Closure that calls success_aroundBody2, the outer success step that routes the real body through
 * CompletionSingleCallAspect.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$23$1$1$AjcClosure3 extends AroundClosure {
    public GuestToolsManagerImpl$23$1$1$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        GuestToolsManagerImpl$23$1$1.success_aroundBody2((GuestToolsManagerImpl$23$1$1) args[0]);
        return null;
    }
}
