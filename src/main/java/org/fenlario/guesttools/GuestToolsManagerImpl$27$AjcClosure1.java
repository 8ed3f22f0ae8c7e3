/*
 * Closure for the attach error handler. Its run calls handle_aroundBody0 with the handler from
 * args[0], the error code captured at state[1] and the flow data at state[2].
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class GuestToolsManagerImpl$27$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$27$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$27.handle_aroundBody0((GuestToolsManagerImpl$27) args[0], (ErrorCode) state[1], (Map) state[2]);
        return null;
    }
}
