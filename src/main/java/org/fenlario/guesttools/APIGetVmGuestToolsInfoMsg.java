/*
 * Synchronous GET on /vm-instances/{uuid}/guest-tools-infos, answered by
 * APIGetVmGuestToolsInfoReply with a version, a status and a features map. The uuid is checked as
 * a VmInstanceVO resource.
 */
package org.fenlario.guesttools;

import java.util.Set;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.message.APISyncCallMessage;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.header.vm.VmInstanceVO;

/**
 * Each debug item names a metric whose routing status is added to the features.
 */
@Action(category = "guest.tools")
@RestRequest(path = "/vm-instances/{uuid}/guest-tools-infos", method = HttpMethod.GET,
responseClass = APIGetVmGuestToolsInfoReply.class)
public class APIGetVmGuestToolsInfoMsg extends APISyncCallMessage {
    @APIParam(resourceType = VmInstanceVO.class)
    private String uuid;
    /**
     * Optional (required = false) and given no default here, so getDebug returns null when no set
     * was supplied; callers have to allow for that before iterating.
     */
    @APIParam(required = false)
    private Set<String> debug;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Set<String> getDebug() {
        return debug;
    }

    public void setDebug(Set<String> debug) {
        this.debug = debug;
    }
}
