/*
 * Empty event answering the VM network config action; it adds no fields beyond APIEvent's.
 */
package org.fenlario.guesttools;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse()
public class APIUpdateVmNetworkConfigEvent extends APIEvent {
    public APIUpdateVmNetworkConfigEvent() { }
    public APIUpdateVmNetworkConfigEvent(String apiId) {
        super(apiId);
    }
}
