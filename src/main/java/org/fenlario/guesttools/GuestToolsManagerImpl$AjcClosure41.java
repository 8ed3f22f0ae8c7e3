/*
 * Lets around advice proceed into syncPortsToVm_aroundBody40. The captured state holds the
 * manager, a String, a raw List, the ReturnValueCompletion and the join point at indexes 0 to 4,
 * and run ignores its own arguments.
 */
package org.fenlario.guesttools;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;

public class GuestToolsManagerImpl$AjcClosure41  extends AroundClosure {
    public GuestToolsManagerImpl$AjcClosure41(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GuestToolsManagerImpl.syncPortsToVm_aroundBody40((GuestToolsManagerImpl) state[0], (String) state[1], (List) state[2], (ReturnValueCompletion) state[3], (JoinPoint) state[4]);
        return null;
    }
}
