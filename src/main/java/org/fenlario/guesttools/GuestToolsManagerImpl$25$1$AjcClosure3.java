/*
 * Outer closure for the attach task's run. It passes the task and the captured chain to
 * run_aroundBody2, which wraps the real body in LogSafeAspect's around advice.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class GuestToolsManagerImpl$25$1$AjcClosure3 extends AroundClosure {
    public GuestToolsManagerImpl$25$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$25$1.run_aroundBody2((GuestToolsManagerImpl$25$1) args[0], (SyncTaskChain) state[1]);
        return null;
    }
}
