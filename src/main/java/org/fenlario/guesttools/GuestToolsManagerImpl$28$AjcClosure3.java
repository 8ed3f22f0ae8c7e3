/*
 * AroundClosure that the AsyncBackupAspect advice around the detach task's run can proceed into:
 * it resumes the outer body run_aroundBody2, taking the target from args[0] and the chain from
 * state[1].
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class GuestToolsManagerImpl$28$AjcClosure3 extends AroundClosure {
    public GuestToolsManagerImpl$28$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$28.run_aroundBody2((GuestToolsManagerImpl$28) args[0], (SyncTaskChain) state[1]);
        return null;
    }
}
