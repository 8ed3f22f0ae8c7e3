package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$3$1$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$3$1$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Only the target in args[0] is used; the captured state is ignored.
        // Innermost success body: it only signals the loop iteration done.
        GuestToolsManagerImpl$3$1.success_aroundBody0((GuestToolsManagerImpl$3$1) args[0]);
        return null;
    }
}
