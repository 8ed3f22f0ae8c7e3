/*
 * Requests that one piece of file content be written to a remote path on one or more VMs. It is
 * posted to /upload-file with its fields nested under a "params" body key and answered by
 * APIUploadFileToVmEvent. All three fields carry APIParam without required = false, so each must
 * be supplied.
 */
package org.fenlario.guesttools;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.header.vm.VmInstanceVO;

@Action(category = "guest.tools")
@RestRequest(path = "/upload-file",
method = HttpMethod.POST,
responseClass = APIUploadFileToVmEvent.class,
parameterName = "params")
public class APIUploadFileToVmMsg extends APIMessage {
    /**
     * Each uuid in the list is checked as a VmInstanceVO resource, so the same content can go to
     * several VMs in one call.
     */
    @APIParam(resourceType = VmInstanceVO.class)
    private List<String> vmInstanceUuids;
    /**
     * The content must be 1 to 262144 characters long; an empty string fails validation.
     */
    @APIParam(minLength = 1,
            maxLength = 262144)
    private String fileContent;
    @APIParam
    private String remotePath;

    /**
     * Builds a sample request with one VM uuid from uuid(), a short content string and an absolute
     * target path.
     */
    public static APIUploadFileToVmMsg __example__() {

        APIUploadFileToVmMsg msg = new APIUploadFileToVmMsg();
        msg.setFileContent("ZWNobyBoZWxsb3dvcmxkCg==");
        msg.setVmInstanceUuids(Arrays.asList(uuid()));
        msg.setRemotePath("/var/lib/zstack/uploadfile");
        return msg;
    }

    public List<String> getVmInstanceUuids() {
        return vmInstanceUuids;
    }

    public void setVmInstanceUuids(List<String> vmInstanceUuids) {
        this.vmInstanceUuids = vmInstanceUuids;
    }

    public String getFileContent() {
        return fileContent;
    }

    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }
}
