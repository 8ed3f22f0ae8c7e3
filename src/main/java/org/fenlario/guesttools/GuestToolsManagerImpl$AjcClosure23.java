/*
 * Lets around advice proceed into handle_aroundBody22 for an APICreateVmCustomSpecificationMsg
 * from the advanced package. The manager, the message and the join point are read from state
 * indexes 0 to 2, and the array passed to run is not read.
 */
package org.fenlario.guesttools;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.guesttools.advanced.APICreateVmCustomSpecificationMsg;

public class GuestToolsManagerImpl$AjcClosure23  extends AroundClosure {
    public GuestToolsManagerImpl$AjcClosure23(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GuestToolsManagerImpl.handle_aroundBody22((GuestToolsManagerImpl) state[0], (APICreateVmCustomSpecificationMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
