/*
 * Outer closure on the attach completion's fail path. Its run passes the completion and the
 * captured error code to fail_aroundBody6, which wraps the fail body in
 * CompletionSingleCallAspect's around advice.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class GuestToolsManagerImpl$25$1$1$AjcClosure7 extends AroundClosure {
    public GuestToolsManagerImpl$25$1$1$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$25$1$1.fail_aroundBody6((GuestToolsManagerImpl$25$1$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
