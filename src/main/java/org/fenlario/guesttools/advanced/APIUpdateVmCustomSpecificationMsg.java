/*
 * Update request exposed as a PUT action on /vm-instances/custom-specifications/{uuid}/actions,
 * carrying new content for one stored specification and answered with
 * APIUpdateVmCustomSpecificationEvent.
 */
package org.fenlario.guesttools.advanced;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;

@Action(category = "guest.tools")
@RestRequest(path = "/vm-instances/custom-specifications/{uuid}/actions", method = HttpMethod.PUT, isAction = true,
responseClass = APIUpdateVmCustomSpecificationEvent.class)
public class APIUpdateVmCustomSpecificationMsg extends APIMessage {
    /**
     * Checked against VmCustomSpecificationVO, so it must name a stored specification.
     */
    @APIParam(resourceType = VmCustomSpecificationVO.class)
    private String uuid;
    /**
     * Same 1 to 65536 character bound as on create, so the content can't be set empty.
     */
    @APIParam(minLength = 1, maxLength = 65536)
    private String content;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
