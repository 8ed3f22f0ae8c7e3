/*
 * Proceeds from the async backup advice into failBody6. It passes the completion from args[0] and
 * the error code stored in state[1].
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class GuestToolsManagerImpl$17$1$AjcClosure7 extends AroundClosure {
    public GuestToolsManagerImpl$17$1$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$17$1.failBody6((GuestToolsManagerImpl$17$1)args[0], (ErrorCode)state[1]);
        return null;
    }
}
