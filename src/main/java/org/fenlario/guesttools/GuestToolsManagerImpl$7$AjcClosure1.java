/*
 * Closure for the update flow's error handler. On proceed, run calls handle_aroundBody0 with the
 * handler from args[0], the error code from state index 1 and the data map from state index 2.
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class GuestToolsManagerImpl$7$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$7$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GuestToolsManagerImpl$7.handle_aroundBody0((GuestToolsManagerImpl$7) args[0], (ErrorCode) state[1], (Map) state[2]);
        return null;
    }
}
