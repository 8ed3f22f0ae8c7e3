/*
 * Closure for the innermost step of the chain task: it calls run_aroundBody0 of
 * GuestToolsManagerImpl$22 with the task and the chain from state slot 1.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class GuestToolsManagerImpl$22$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$22$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        GuestToolsManagerImpl$22.run_aroundBody0((GuestToolsManagerImpl$22) args[0], (SyncTaskChain) this.state[1]);
        return null;
    }
}
