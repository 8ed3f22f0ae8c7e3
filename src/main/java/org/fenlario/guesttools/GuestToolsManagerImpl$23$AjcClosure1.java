/*
 * Closure handed to around advice for GuestToolsManagerImpl$23. When the advice proceeds, run
 * calls run_aroundBody0 with the task taken from args[0] and the chain kept at state index 1, then
 * returns null.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class GuestToolsManagerImpl$23$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$23$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        GuestToolsManagerImpl$23.run_aroundBody0((GuestToolsManagerImpl$23) args[0], (SyncTaskChain) this.state[1]);
        return null;
    }
}
