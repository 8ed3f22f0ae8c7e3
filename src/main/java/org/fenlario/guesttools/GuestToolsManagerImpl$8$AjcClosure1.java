/*
 * Closure for chain task GuestToolsManagerImpl$8. On proceed, run passes the task from args[0] and
 * the chain kept at state index 1 to run_aroundBody0, and returns null.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class GuestToolsManagerImpl$8$AjcClosure1  extends AroundClosure {
    public GuestToolsManagerImpl$8$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Innermost step: the task body itself.
        GuestToolsManagerImpl$8.run_aroundBody0((GuestToolsManagerImpl$8)args[0], (SyncTaskChain)state[1]);
        return null;
    }
}
