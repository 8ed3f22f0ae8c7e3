/*
 * API request, sent as a PUT action on /vm-instances/{vmInstanceUuid}/actions, that names one VM
 * and may also name some of its NICs and an HA state. It is answered by
 * APIUpdateVmNetworkConfigEvent.
 */
package org.fenlario.guesttools;

import java.util.List;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.header.vm.VmInstanceVO;
import org.fenlario.header.vm.VmNicVO;

@Action(category = "guest.tools")
@RestRequest(path = "/vm-instances/{vmInstanceUuid}/actions", method = HttpMethod.PUT, isAction = true,
responseClass = APIUpdateVmNetworkConfigEvent.class)
public class APIUpdateVmNetworkConfigMsg extends APIMessage {
    @APIParam(resourceType = VmInstanceVO.class)
    private String vmInstanceUuid;
    /**
     * Optional; each entry is checked as a VmNicVO uuid, and the list stays null when none are
     * given.
     */
    @APIParam(required = false, resourceType = VmNicVO.class)
    private List<String> vmNicUuids;
    /**
     * Optional free-form string; nothing in this class limits its values.
     */
    @APIParam(required = false)
    private String haState;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public void setVmInstanceUuid(String vmInstanceUuid) {
        this.vmInstanceUuid = vmInstanceUuid;
    }

    public List<String> getVmNicUuids() {
        return vmNicUuids;
    }

    public void setVmNicUuids(List<String> vmNicUuids) {
        this.vmNicUuids = vmNicUuids;
    }

    public String getHaState() {
        return haState;
    }

    public void setHaState(String haState) {
        this.haState = haState;
    }
}
