/*
 * Reply to running a stored script on a set of VMs. The execution-record inventory goes to REST
 * clients, while successCount stays internal. APIExecuteGuestVmScriptMsg.collectResult reads
 * successCount to report batch progress, so whatever fills this event must set it.
 */
package org.fenlario.guesttools;

import java.sql.Timestamp;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.APINoSee;
import org.fenlario.header.rest.RestResponse;

@RestResponse(allTo = "inventory")
public class APIExecuteGuestVmScriptEvent extends APIEvent {
    private GuestVmScriptExecutedRecordInventory inventory;
    /**
     * Hidden from REST output. Because collectResult unboxes it into an int, it must be non-null
     * by then.
     */
    @APINoSee
    private Integer successCount;

    public APIExecuteGuestVmScriptEvent() { }
    public APIExecuteGuestVmScriptEvent(String apiId) {
        super(apiId);
    }

    /**
     * Sample record in the Running status from GuestToolsConstant, with both start and end set to
     * the current time.
     */
    public static APIExecuteGuestVmScriptEvent __example__() {
        APIExecuteGuestVmScriptEvent evt = new APIExecuteGuestVmScriptEvent();
        GuestVmScriptExecutedRecordInventory inv = new GuestVmScriptExecutedRecordInventory();
        inv.setUuid(uuid());
        inv.setScriptUuid(uuid());
        inv.setRecordName("202308111633_script1");
        inv.setScriptTimeout(30);
        inv.setExecutor("admin");
        inv.setExecutionCount(20);
        inv.setStatus(GuestToolsConstant.ScriptExecuteStatus.Running.name());
        inv.setVersion(1);
        inv.setStartTime(new Timestamp(System.currentTimeMillis()));
        inv.setEndTime(new Timestamp(System.currentTimeMillis()));
        evt.setInventory(inv);
        return evt;
    }

    public GuestVmScriptExecutedRecordInventory getInventory() {
        return inventory;
    }

    public void setInventory(GuestVmScriptExecutedRecordInventory inventory) {
        this.inventory = inventory;
    }

    public Integer getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(Integer successCount) {
        this.successCount = successCount;
    }
}
