/*
 * Resumes the failure path beneath the backup advice. run calls fail_aroundBody6 with the callback
 * and the captured error code, and that method then applies the single-call advice.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class GuestToolsManagerImpl$9$AjcClosure7  extends AroundClosure {
    public GuestToolsManagerImpl$9$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GuestToolsManagerImpl$9.fail_aroundBody6((GuestToolsManagerImpl$9)args[0], (ErrorCode)state[1]);
        return null;
    }
}
