/*
 * Closure for GuestToolsManagerImpl$25$1$1. On proceed, run calls success_aroundBody2 with the
 * instance from args[0] and returns null.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$25$1$1$AjcClosure3 extends AroundClosure {
    public GuestToolsManagerImpl$25$1$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        GuestToolsManagerImpl$25$1$1.success_aroundBody2((GuestToolsManagerImpl$25$1$1) args[0]);
        return null;
    }
}
