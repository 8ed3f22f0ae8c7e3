/*
 * Closure that calls success_aroundBody0 of GuestToolsManagerImpl$23$1$1, the body that tags the
 * host, replies and advances the chain.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$23$1$1$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$23$1$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        GuestToolsManagerImpl$23$1$1.success_aroundBody0((GuestToolsManagerImpl$23$1$1) args[0]);
        return null;
    }
}
