/*
 * Proceeds from the log-safe advice into runBody0. It passes the task from args[0] and the sync
 * task chain kept in state[1].
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class GuestToolsManagerImpl$17$AjcClosure1 extends AroundClosure {
    public GuestToolsManagerImpl$17$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$17.runBody0((GuestToolsManagerImpl$17)args[0], (SyncTaskChain)state[1]);
        return null;
    }
}
