/*
 * Innermost closure for GuestToolsManagerImpl$35.success. On proceed it calls success_aroundBody0,
 * which passes success to the wrapped completion.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$35$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$35$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        GuestToolsManagerImpl$35.success_aroundBody0((GuestToolsManagerImpl$35) args[0]);
        return null;
    }
}
