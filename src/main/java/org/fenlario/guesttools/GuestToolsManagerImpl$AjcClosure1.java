/*
 * Lets around advice proceed into kvmPingAgentNoFailure_aroundBody0. The captured state holds the
 * manager, the KVM host inventory, the no-error completion and the join point at indexes 0 to 3.
 * run ignores its own argument array and returns null.
 */
package org.fenlario.guesttools;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.kvm.KVMHostInventory;

public class GuestToolsManagerImpl$AjcClosure1  extends AroundClosure {
    public GuestToolsManagerImpl$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GuestToolsManagerImpl.kvmPingAgentNoFailure_aroundBody0((GuestToolsManagerImpl) state[0], (KVMHostInventory) state[1], (NoErrorCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
