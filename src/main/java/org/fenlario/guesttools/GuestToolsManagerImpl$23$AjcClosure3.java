/*
 * Closure handed to AsyncBackupAspect's around advice by GuestToolsManagerImpl$23.run. On proceed
 * it calls run_aroundBody2 with the task from args[0] and the chain at state index 1.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class GuestToolsManagerImpl$23$AjcClosure3 extends AroundClosure {
    public GuestToolsManagerImpl$23$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        GuestToolsManagerImpl$23.run_aroundBody2((GuestToolsManagerImpl$23) args[0], (SyncTaskChain) this.state[1]);
        return null;
    }
}
