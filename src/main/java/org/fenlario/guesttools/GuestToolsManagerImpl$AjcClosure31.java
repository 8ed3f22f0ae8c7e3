/*
 * Lets around advice proceed into getVmGuestToolsInfoInnerFlow_aroundBody30. Its state holds six
 * values in order: the manager, the VM record, the hypervisor backend, a set, a flag and a
 * completion, followed by the join point.
 */
package org.fenlario.guesttools;

import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.vm.VmInstanceVO;

public class GuestToolsManagerImpl$AjcClosure31  extends AroundClosure {
    public GuestToolsManagerImpl$AjcClosure31(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The flag at state[4] is stored as a boxed object, so Conversions.booleanValue unboxes it
        // into the primitive boolean that the target parameter expects.
        GuestToolsManagerImpl.getVmGuestToolsInfoInnerFlow_aroundBody30((GuestToolsManagerImpl) state[0], (VmInstanceVO) state[1], (GuestToolsHypervisorBackend) state[2], (Set) state[3], Conversions.booleanValue(state[4]), (ReturnValueCompletion) state[5], (JoinPoint) state[6]);
        return null;
    }
}
