/*
 * Closure for the detach task's run. It passes the task from args[0] and the SyncTaskChain
 * captured at state[1] to run_aroundBody0.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class GuestToolsManagerImpl$28$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$28$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$28.run_aroundBody0((GuestToolsManagerImpl$28) args[0], (SyncTaskChain) state[1]);
        return null;
    }
}
