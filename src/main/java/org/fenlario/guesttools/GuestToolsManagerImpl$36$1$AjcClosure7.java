/*
 * Closure handed to the async-backup around advice in fail. Its run takes the callback from args
 * and the error code from state index 1, then calls the body that applies the single-call advice.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class GuestToolsManagerImpl$36$1$AjcClosure7 extends AroundClosure {
    public GuestToolsManagerImpl$36$1$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$36$1.fail_aroundBody6((GuestToolsManagerImpl$36$1)args[0], (ErrorCode)state[1]);
        return null;
    }
}
