/*
 * Response event for APICreateVmCustomSpecificationMsg, carrying the specification's inventory;
 * the no-argument constructor leaves it unset, and the other passes the request's API id to
 * APIEvent.
 */
package org.fenlario.guesttools.advanced;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse(allTo = "inventory")
public class APICreateVmCustomSpecificationEvent extends APIEvent {
    private VmCustomSpecificationInventory inventory;

    public APICreateVmCustomSpecificationEvent() { }
    public APICreateVmCustomSpecificationEvent(String apiId) {
        super(apiId);
    }

    public VmCustomSpecificationInventory getInventory() {
        return inventory;
    }

    public void setInventory(VmCustomSpecificationInventory inventory) {
        this.inventory = inventory;
    }
}
