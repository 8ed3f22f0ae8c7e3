/*
 * Proceeds from the single-call completion advice into successBody0. It passes the completion from
 * args[0] and the status map in state[1].
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$18$1$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$18$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$18$1.successBody0((GuestToolsManagerImpl$18$1)args[0], (Map)state[1]);
        return null;
    }
}
