/*
 * Requests that one command run on one VM over POST, answered by APIExecuteGuestVmCommandEvent.
 * The VM uuid is checked as a VmInstanceVO resource and the platform against two values. An
 * optional timeout is checked against a range.
 */
package org.fenlario.guesttools;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.header.vm.VmInstanceVO;

@Action(category = "guest.tools")
@RestRequest(
        path = "/vm-instances/commands/exec",
        method = HttpMethod.POST,
        responseClass = APIExecuteGuestVmCommandEvent.class,
        parameterName = "params"
)
public class APIExecuteGuestVmCommandMsg extends APIMessage {
    /**
     * @desc vm uuid
     */
    @APIParam(resourceType = VmInstanceVO.class)
    private String vmInstanceUuid;

    @APIParam(validValues = {"Windows", "Linux"})
    private String platform;

    /**
     * Capped at 65536 characters, with no minimum length declared, unlike scriptContent in the
     * create request.
     */
    @APIParam(maxLength = 65536)
    private String command;

    /**
     * Boxed, so an omitted timeout stays null. A given value must lie in 10 to 86400, so the
     * example's 20 passes while 5 would not.
     */
    @APIParam(required = false, numberRange = {10, 86400L})
    private Integer commandTimeout;

    public static APIExecuteGuestVmCommandMsg __example__() {
        APIExecuteGuestVmCommandMsg msg = new APIExecuteGuestVmCommandMsg();
        msg.setVmInstanceUuid(uuid());
        msg.setCommand("echo helloworld");
        msg.setPlatform("Linux");
        msg.setCommandTimeout(20);
        return msg;
    }

    /**
     * Returns the same field as getVmInstanceUuid under a second name.
     */
    public String getVmUuid() {
        return vmInstanceUuid;
    }

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public void setVmInstanceUuid(String vmInstanceUuid) {
        this.vmInstanceUuid = vmInstanceUuid;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public Integer getCommandTimeout() {
        return commandTimeout;
    }

    public void setCommandTimeout(Integer commandTimeout) {
        this.commandTimeout = commandTimeout;
    }
}
