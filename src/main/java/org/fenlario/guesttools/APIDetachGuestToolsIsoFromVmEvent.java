/*
 * Empty event returned for the detach-ISO action; like the attach event, it holds no fields of its
 * own.
 */
package org.fenlario.guesttools;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse()
public class APIDetachGuestToolsIsoFromVmEvent extends APIEvent {
    public APIDetachGuestToolsIsoFromVmEvent() { }
    public APIDetachGuestToolsIsoFromVmEvent(String apiId) {
        super(apiId);
    }
}
