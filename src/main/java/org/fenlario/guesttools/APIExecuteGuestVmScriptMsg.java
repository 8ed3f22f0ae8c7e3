/*
 * Asks for a stored script, named by the uuid in the path, to run on a list of VMs through a PUT
 * action. It is answered by APIExecuteGuestVmScriptEvent. As a batch request it reports progress
 * as the VM count against the successes taken from the reply. The timeout, log path and record
 * uuid are all optional.
 */
package org.fenlario.guesttools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APIBatchRequest;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.header.vm.VmInstanceVO;

@Action(category = "guest.tools")
@RestRequest(
        path = "/scripts/{uuid}/actions",
        method = HttpMethod.PUT,
        responseClass = APIExecuteGuestVmScriptEvent.class,
        isAction = true
)
public class APIExecuteGuestVmScriptMsg extends APIMessage implements APIBatchRequest {
    /**
     * Checked as a GuestVmScriptVO resource, and filled from {uuid} in the path.
     */
    @APIParam(resourceType = GuestVmScriptVO.class)
    private String uuid;

    /**
     * Each entry is checked as a VmInstanceVO resource. The list's size is the batch total in
     * collectResult.
     */
    @APIParam(resourceType = VmInstanceVO.class)
    private List<String> vmInstanceUuids;

    /**
     * Boxed and optional. A given value must lie in 10 to 86400, a higher floor than the create
     * request's 1.
     */
    @APIParam(required = false, numberRange = {10, 86400L})
    private Integer scriptTimeout;

    @APIParam(required = false)
    private String logPath;

    @APIParam(required = false)
    private String recordUuid;

    public static APIExecuteGuestVmScriptMsg __example__() {
        APIExecuteGuestVmScriptMsg msg = new APIExecuteGuestVmScriptMsg();
        List<String> vmUuidList = new ArrayList<>();
        vmUuidList.addAll(Arrays.asList(uuid()));

        msg.setUuid(uuid());
        msg.setVmInstanceUuids(vmUuidList);
        msg.setScriptTimeout(60);
        return msg;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<String> getVmInstanceUuids() {
        return vmInstanceUuids;
    }

    public void setVmInstanceUuids(List<String> vmInstanceUuids) {
        this.vmInstanceUuids = vmInstanceUuids;
    }

    public Integer getScriptTimeout() {
        return scriptTimeout;
    }

    public void setScriptTimeout(Integer scriptTimeout) {
        this.scriptTimeout = scriptTimeout;
    }

    public String getLogPath() {
        return logPath;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    public String getRecordUuid() {
        return recordUuid;
    }

    public void setRecordUuid(String recordUuid) {
        this.recordUuid = recordUuid;
    }

    /**
     * For example, three VM uuids and a reply successCount of 2 yield Result(3, 2). Both
     * vmInstanceUuids and the reply's successCount must be non-null here, or the size call or the
     * unboxing fails.
     */
    @Override
    public APIBatchRequest.Result collectResult(APIMessage message, APIEvent rsp) {
        // The cast assumes the reply is the script-execution event.
        APIExecuteGuestVmScriptEvent evt = (APIExecuteGuestVmScriptEvent) rsp;
        int totalCount = vmInstanceUuids.size();
        int successCount = evt.getSuccessCount();
        return new APIBatchRequest.Result(totalCount, successCount);
    }
}
