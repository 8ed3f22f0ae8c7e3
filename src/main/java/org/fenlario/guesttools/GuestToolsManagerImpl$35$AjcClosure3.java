/*
 * Outer closure for GuestToolsManagerImpl$35.success. On proceed it calls success_aroundBody2,
 * which adds CompletionSingleCallAspect's advice.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$35$AjcClosure3 extends AroundClosure {
    public GuestToolsManagerImpl$35$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        GuestToolsManagerImpl$35.success_aroundBody2((GuestToolsManagerImpl$35) args[0]);
        return null;
    }
}
