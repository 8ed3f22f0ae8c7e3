/*
 * Closure handed to the async-backup around advice in the error handler. Its run takes the handler
 * from args, the error code from state index 1 and the flow data from index 2, then calls the
 * failing body.
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class GuestToolsManagerImpl$39$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$39$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$39.handle_aroundBody0((GuestToolsManagerImpl$39)args[0], (ErrorCode)state[1], (Map)state[2]);
        return null;
    }
}
