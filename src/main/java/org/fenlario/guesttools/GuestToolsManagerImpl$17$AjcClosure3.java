/*
 * Proceeds from the async backup advice into runBody2. It passes the task from args[0] and the
 * sync task chain kept in state[1].
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class GuestToolsManagerImpl$17$AjcClosure3 extends AroundClosure {
    public GuestToolsManagerImpl$17$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$17.runBody2((GuestToolsManagerImpl$17)args[0], (SyncTaskChain)state[1]);
        return null;
    }
}
