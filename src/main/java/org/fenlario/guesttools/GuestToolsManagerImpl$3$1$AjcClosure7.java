/*
 * AroundClosure used by AsyncBackupAspect around fail. It resumes fail_aroundBody6, which adds the
 * CompletionSingleCallAspect layer, using the ErrorCode from state[1].
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class GuestToolsManagerImpl$3$1$AjcClosure7 extends AroundClosure {
    public GuestToolsManagerImpl$3$1$AjcClosure7(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$3$1.fail_aroundBody6((GuestToolsManagerImpl$3$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
