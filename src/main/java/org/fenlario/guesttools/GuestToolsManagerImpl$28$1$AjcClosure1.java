/*
 * Innermost closure on the detach completion's success path. Its run calls success_aroundBody0,
 * which replies and then advances the chain.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$28$1$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$28$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        GuestToolsManagerImpl$28$1.success_aroundBody0((GuestToolsManagerImpl$28$1) args[0]);
        return null;
    }
}
