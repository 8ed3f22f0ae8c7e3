/*
 * Resumes the body of the $30 success call: it takes the completion from the first run argument
 * and the Boolean from the second stored state slot, then calls success_aroundBody0.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$30$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$30$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GuestToolsManagerImpl$30.success_aroundBody0((GuestToolsManagerImpl$30) args[0], (Boolean) state[1]);
        return null;
    }
}
