/*
 * Delete request exposed as DELETE on /vm-instances/custom-specifications/{uuid}, answered with
 * APIDeleteVmCustomSpecificationEvent.
 */
package org.fenlario.guesttools.advanced;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;

@Action(category = "guest.tools")
@RestRequest(path = "/vm-instances/custom-specifications/{uuid}", method = HttpMethod.DELETE,
responseClass = APIDeleteVmCustomSpecificationEvent.class)
public class APIDeleteVmCustomSpecificationMsg extends APIMessage {
    /**
     * Checked against VmCustomSpecificationVO, so it must be the uuid of a stored specification,
     * matching {uuid} in the path.
     */
    @APIParam(resourceType = VmCustomSpecificationVO.class)
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
