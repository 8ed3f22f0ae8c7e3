/*
 * AroundClosure that resumes the state-repair task's innermost body, run_aroundBody0, with the
 * target from args[0] and the SyncTaskChain captured in state[1].
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class GuestToolsManagerImpl$29$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$29$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$29.run_aroundBody0((GuestToolsManagerImpl$29) args[0], (SyncTaskChain) state[1]);
        return null;
    }
}
