/*
 * Lets around advice resume a guest-tools update chain task. run passes the task and its sync
 * chain to GuestToolsManagerImpl$8.run_aroundBody2, which adds the next layer of advice.
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class GuestToolsManagerImpl$8$AjcClosure3  extends AroundClosure {
    public GuestToolsManagerImpl$8$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The task comes from the array handed to run, while the chain comes from index 1 of the
        // state captured at construction.
        GuestToolsManagerImpl$8.run_aroundBody2((GuestToolsManagerImpl$8)args[0], (SyncTaskChain)state[1]);
        return null;
    }
}
