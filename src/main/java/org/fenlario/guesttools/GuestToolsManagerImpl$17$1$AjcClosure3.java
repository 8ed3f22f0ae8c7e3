/*
 * Proceeds from the async backup advice into successBody2. It passes the completion from args[0]
 * and the info reply stored in state[1].
 */
package org.fenlario.guesttools;

import org.aspectj.runtime.internal.AroundClosure;

public class GuestToolsManagerImpl$17$1$AjcClosure3 extends AroundClosure {
    public GuestToolsManagerImpl$17$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        GuestToolsManagerImpl$17$1.successBody2((GuestToolsManagerImpl$17$1)args[0], (GetVmGuestToolsInfoReply)state[1]);
        return null;
    }
}
