/*
 * Closure that calls fail_aroundBody6, which wraps the failure body in CompletionSingleCallAspect,
 * and passes the error code from state slot 1.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class GuestToolsManagerImpl$23$1$1$AjcClosure7 extends AroundClosure {
    public GuestToolsManagerImpl$23$1$1$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        GuestToolsManagerImpl$23$1$1.fail_aroundBody6((GuestToolsManagerImpl$23$1$1) args[0], (ErrorCode) this.state[1]);
        return null;
    }
}
