/*
 * Closure for the outer step of the chain task: it calls run_aroundBody2, which wraps the real
 * work in LogSafeAspect, and passes the chain from state slot 1.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class GuestToolsManagerImpl$22$AjcClosure3 extends AroundClosure {
    public GuestToolsManagerImpl$22$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        GuestToolsManagerImpl$22.run_aroundBody2((GuestToolsManagerImpl$22) args[0], (SyncTaskChain) this.state[1]);
        return null;
    }
}
