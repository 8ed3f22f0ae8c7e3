/*
 * Reply to a script deletion. It adds no fields to APIEvent, and its example is an empty instance.
 */
package org.fenlario.guesttools;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse()
public class APIDeleteGuestVmScriptEvent extends APIEvent {


    public APIDeleteGuestVmScriptEvent() { }
    public APIDeleteGuestVmScriptEvent(String apiId) {
        super(apiId);
    }

    public static APIDeleteGuestVmScriptEvent __example__() {
        return new APIDeleteGuestVmScriptEvent();
    }
}
