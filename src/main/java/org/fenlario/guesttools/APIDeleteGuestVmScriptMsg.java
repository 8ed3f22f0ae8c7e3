/*
 * API request to delete one guest VM script, sent as DELETE /scripts/{uuid} and answered by
 * APIDeleteGuestVmScriptEvent. Its uuid is checked as a GuestVmScriptVO resource, not as a VM.
 */
package org.fenlario.guesttools;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;

@Action(category = "guest.tools")
@RestRequest(path = "/scripts/{uuid}", method = HttpMethod.DELETE,
responseClass = APIDeleteGuestVmScriptEvent.class)
public class APIDeleteGuestVmScriptMsg extends APIMessage {
    @APIParam(resourceType = GuestVmScriptVO.class)
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
