/*
 * Lets around advice proceed into getVmGuestToolsInfo_aroundBody42. The captured state holds the
 * manager, the VM instance inventory, a plain Completion and the join point at indexes 0 to 3. run
 * ignores its own argument array and returns null.
 */
package org.fenlario.guesttools;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.VmInstanceInventory;

public class GuestToolsManagerImpl$AjcClosure43  extends AroundClosure {
    public GuestToolsManagerImpl$AjcClosure43(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GuestToolsManagerImpl.getVmGuestToolsInfo_aroundBody42((GuestToolsManagerImpl) state[0], (VmInstanceInventory) state[1], (Completion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
