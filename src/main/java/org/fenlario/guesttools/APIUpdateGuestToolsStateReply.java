/*
 * Reply to the guest-tools-state update; its one field is the GuestToolsStateInventory that allTo
 * names.
 */
package org.fenlario.guesttools;

import org.fenlario.header.message.APIReply;
import org.fenlario.header.rest.RestResponse;

@RestResponse(allTo = "inventory")
public class APIUpdateGuestToolsStateReply extends APIReply {
    private GuestToolsStateInventory inventory;

    public GuestToolsStateInventory getInventory() {
        return inventory;
    }

    public void setInventory(GuestToolsStateInventory inventory) {
        this.inventory = inventory;
    }
}
