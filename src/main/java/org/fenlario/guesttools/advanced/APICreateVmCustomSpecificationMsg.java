/*
 * Create request for a VM custom specification, exposed as POST on
 * /vm-instances/custom-specifications with its fields under params; the answer is
 * APICreateVmCustomSpecificationEvent.
 */
package org.fenlario.guesttools.advanced;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APICreateMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.header.vm.VmInstanceVO;

@Action(category = "guest.tools")
@RestRequest(
        path = "/vm-instances/custom-specifications",
        method = HttpMethod.POST,
        responseClass = APICreateVmCustomSpecificationEvent.class,
        parameterName = "params"
)
public class APICreateVmCustomSpecificationMsg extends APICreateMessage {
    /**
     * Checked against VmInstanceVO, so it must name a VM uuid.
     */
    @APIParam(resourceType = VmInstanceVO.class)
    private String vmInstanceUuid;
    /**
     * Between 1 and 65536 characters, so an empty text fails the parameter check.
     */
    @APIParam(minLength = 1, maxLength = 65536)
    private String content;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public void setVmInstanceUuid(String vmInstanceUuid) {
        this.vmInstanceUuid = vmInstanceUuid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
