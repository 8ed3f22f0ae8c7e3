/*
 * Resumes the success path beneath the backup advice. run calls success_aroundBody2 with the
 * callback and the captured list, and that method then applies the single-call advice.
 */
package org.fenlario.guesttools;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$9$AjcClosure3  extends AroundClosure {
    public GuestToolsManagerImpl$9$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GuestToolsManagerImpl$9.success_aroundBody2((GuestToolsManagerImpl$9)args[0], (List)state[1]);
        return null;
    }
}
