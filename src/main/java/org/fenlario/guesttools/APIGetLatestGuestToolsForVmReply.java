/*
 * Reply to the latest-guest-tools query; its only field is the GuestToolsInventory that the
 * annotation's allTo names.
 */
package org.fenlario.guesttools;

import org.fenlario.header.message.APIReply;
import org.fenlario.header.rest.RestResponse;

@RestResponse(allTo = "inventory")
public class APIGetLatestGuestToolsForVmReply extends APIReply {
    private GuestToolsInventory inventory;

    public GuestToolsInventory getInventory() {
        return inventory;
    }

    public void setInventory(GuestToolsInventory inventory) {
        this.inventory = inventory;
    }
}
