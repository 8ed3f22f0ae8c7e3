/*
 * Reply to a script update, carrying the resulting script inventory as the source of the REST
 * body. Unlike the create event, it has no example builder.
 */
package org.fenlario.guesttools;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse(allTo = "inventory")
public class APIUpdateGuestVmScriptEvent extends APIEvent {
    private GuestVmScriptInventory inventory;

    public APIUpdateGuestVmScriptEvent() { }
    public APIUpdateGuestVmScriptEvent(String apiId) {
        super(apiId);
    }

    public GuestVmScriptInventory getInventory() {
        return inventory;
    }

    public void setInventory(GuestVmScriptInventory inventory) {
        this.inventory = inventory;
    }
}
