/*
 * Resumes the innermost success step of GuestToolsManagerImpl$9. run passes the callback and its
 * captured list to success_aroundBody0, which forwards the list to the wrapped completion.
 */
package org.fenlario.guesttools;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$9$AjcClosure1  extends AroundClosure {
    public GuestToolsManagerImpl$9$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GuestToolsManagerImpl$9.success_aroundBody0((GuestToolsManagerImpl$9)args[0], (List)state[1]);
        return null;
    }
}
