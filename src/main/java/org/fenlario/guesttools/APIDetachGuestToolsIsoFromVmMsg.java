/*
 * API request naming one VM, sent as a PUT action on /vm-instances/{uuid}/actions and answered by
 * APIDetachGuestToolsIsoFromVmEvent. It matches the attach request field for field, so only the
 * class picks which action runs.
 */
package org.fenlario.guesttools;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.header.vm.VmInstanceVO;

@Action(category = "guest.tools")
@RestRequest(path = "/vm-instances/{uuid}/actions", method = HttpMethod.PUT, isAction = true,
responseClass = APIDetachGuestToolsIsoFromVmEvent.class)
public class APIDetachGuestToolsIsoFromVmMsg extends APIMessage {
    @APIParam(resourceType = VmInstanceVO.class)
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
