/*
 * Empty event returned for the attach-ISO action; it adds no fields, only the two constructors
 * APIEvent offers.
 */
package org.fenlario.guesttools;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse()
public class APIAttachGuestToolsIsoToVmEvent extends APIEvent {
    public APIAttachGuestToolsIsoToVmEvent() { }
    public APIAttachGuestToolsIsoToVmEvent(String apiId) {
        super(apiId);
    }
}
