/*
 * AroundClosure used by the AsyncBackupAspect advice in the state-repair task's run. It resumes
 * the outer body, run_aroundBody2, which adds the log-safe layer.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class GuestToolsManagerImpl$29$AjcClosure3 extends AroundClosure {
    public GuestToolsManagerImpl$29$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$29.run_aroundBody2((GuestToolsManagerImpl$29) args[0], (SyncTaskChain) state[1]);
        return null;
    }
}
