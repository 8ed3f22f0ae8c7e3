/*
 * Resumes the single-call layer of the $30 success call: it takes the completion from the first
 * run argument and the Boolean from the second state slot, then calls success_aroundBody2.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$30$AjcClosure3 extends AroundClosure {
    public GuestToolsManagerImpl$30$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GuestToolsManagerImpl$30.success_aroundBody2((GuestToolsManagerImpl$30) args[0], (Boolean) state[1]);
        return null;
    }
}
