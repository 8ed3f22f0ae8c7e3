/*
 * Reply to the execution-record query, carrying the matched records as a list that the REST body
 * maps from.
 */
package org.fenlario.guesttools;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.fenlario.header.query.APIQueryReply;
import org.fenlario.header.rest.RestResponse;

@RestResponse(allTo = "inventories")
public class APIQueryGuestVmScriptExecutedRecordReply extends APIQueryReply {
    private List<GuestVmScriptExecutedRecordInventory> inventories;

    /**
     * Sample record with executor, execution count, timeout and times. Unlike the execute event's
     * example, it leaves status and version unset.
     */
    public static APIQueryGuestVmScriptExecutedRecordReply __example__() {
        APIQueryGuestVmScriptExecutedRecordReply reply = new APIQueryGuestVmScriptExecutedRecordReply();
        GuestVmScriptExecutedRecordInventory inv = new GuestVmScriptExecutedRecordInventory();
        inv.setUuid(uuid());
        inv.setScriptUuid(uuid());
        inv.setRecordName("202308111633_script1");
        inv.setExecutor("admin");
        inv.setExecutionCount(20);
        inv.setScriptTimeout(30);
        inv.setStartTime(new Timestamp(System.currentTimeMillis()));
        inv.setEndTime(new Timestamp(System.currentTimeMillis()));
        reply.setInventories(Arrays.asList(inv));
        return reply;
    }

    public List<GuestVmScriptExecutedRecordInventory> getInventories() {
        return inventories;
    }

    public void setInventories(List<GuestVmScriptExecutedRecordInventory> inventories) {
        this.inventories = inventories;
    }
}
