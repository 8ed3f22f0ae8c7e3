/*
 * Outer failure closure: run calls failBody6, which hands Closure5 to CompletionSingleCallAspect's
 * around advice on the way to failBody4.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class GuestToolsManagerImpl$19$1$AjcClosure7 extends AroundClosure {
    public GuestToolsManagerImpl$19$1$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$19$1.failBody6((GuestToolsManagerImpl$19$1)args[0], (ErrorCode)state[1]);
        return null;
    }
}
