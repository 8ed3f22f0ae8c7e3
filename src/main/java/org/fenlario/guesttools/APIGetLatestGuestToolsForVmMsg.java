/*
 * Synchronous GET on /vm-instances/{uuid}/latest-guest-tools. It extends APISyncCallMessage,
 * unlike the attach and detach requests, so the caller gets an APIGetLatestGuestToolsForVmReply
 * holding a GuestToolsInventory rather than an event.
 */
package org.fenlario.guesttools;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.message.APISyncCallMessage;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.header.vm.VmInstanceVO;

@Action(category = "guest.tools")
@RestRequest(path = "/vm-instances/{uuid}/latest-guest-tools", method = HttpMethod.GET,
responseClass = APIGetLatestGuestToolsForVmReply.class)
public class APIGetLatestGuestToolsForVmMsg extends APISyncCallMessage {
    @APIParam(resourceType = VmInstanceVO.class)
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
