/*
 * Closure that unpacks saved arguments and calls GuestToolsManagerImpl$21.handle_aroundBody0 when
 * the around advice proceeds.
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class GuestToolsManagerImpl$21$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$21$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The handler comes from the run arguments, while the error code and data map come from
        // state slots 1 and 2, as packed by handle.
        GuestToolsManagerImpl$21.handle_aroundBody0((GuestToolsManagerImpl$21) args[0], (ErrorCode) state[1], (Map) state[2]);
        return null;
    }
}
