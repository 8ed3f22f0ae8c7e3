/*
 * Outer closure for GuestToolsManagerImpl$40. On proceed it calls run_aroundBody2, which adds
 * LogSafeAspect's advice around the task body.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class GuestToolsManagerImpl$40$AjcClosure3 extends AroundClosure {
    public GuestToolsManagerImpl$40$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        GuestToolsManagerImpl$40.run_aroundBody2((GuestToolsManagerImpl$40) args[0], (SyncTaskChain) this.state[1]);
        return null;
    }
}
