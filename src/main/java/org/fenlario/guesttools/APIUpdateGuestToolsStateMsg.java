/*
 * Synchronous PUT action on /vm-instances/{vmInstanceUuid}/guest-tools-state/actions whose reply
 * carries a GuestToolsStateInventory. It names the VM by vmInstanceUuid rather than uuid, matching
 * the path variable.
 */
package org.fenlario.guesttools;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.message.APISyncCallMessage;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.header.vm.VmInstanceVO;

@Action(category = "guest.tools")
@RestRequest(path = "/vm-instances/{vmInstanceUuid}/guest-tools-state/actions", method = HttpMethod.PUT, isAction = true,
responseClass = APIUpdateGuestToolsStateReply.class)
public class APIUpdateGuestToolsStateMsg extends APISyncCallMessage {
    /**
     * Checked as a VmInstanceVO uuid; it is the only input the request takes.
     */
    @APIParam(resourceType = VmInstanceVO.class)
    private String vmInstanceUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public void setVmInstanceUuid(String vmInstanceUuid) {
        this.vmInstanceUuid = vmInstanceUuid;
    }
}
