/*
 * Innermost closure for the attach task's run. It calls run_aroundBody0 with the task from args[0]
 * and the SyncTaskChain captured at state[1].
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class GuestToolsManagerImpl$25$1$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$25$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$25$1.run_aroundBody0((GuestToolsManagerImpl$25$1) args[0], (SyncTaskChain) state[1]);
        return null;
    }
}
