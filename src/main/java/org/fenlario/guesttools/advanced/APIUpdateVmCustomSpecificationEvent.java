/*
 * Response event for APIUpdateVmCustomSpecificationMsg, carrying a specification inventory; the
 * no-argument constructor leaves it unset, and the other passes the request's API id to APIEvent.
 */
package org.fenlario.guesttools.advanced;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse(allTo = "inventory")
public class APIUpdateVmCustomSpecificationEvent extends APIEvent {
    private VmCustomSpecificationInventory inventory;

    public APIUpdateVmCustomSpecificationEvent() { }
    public APIUpdateVmCustomSpecificationEvent(String apiId) {
        super(apiId);
    }

    public VmCustomSpecificationInventory getInventory() {
        return inventory;
    }

    public void setInventory(VmCustomSpecificationInventory inventory) {
        this.inventory = inventory;
    }
}
