/*
 * Reply to the execution-detail query, holding one inventory per matched detail row. The REST body
 * maps from that list.
 */
package org.fenlario.guesttools;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.fenlario.header.query.APIQueryReply;
import org.fenlario.header.rest.RestResponse;

@RestResponse(allTo = "inventories")
public class APIQueryGuestVmScriptExecutedRecordDetailReply extends APIQueryReply {
    private List<GuestVmScriptExecutedRecordDetailInventory> inventories;

    /**
     * Sample row for a completed run on one VM. It has separate stdout and stderr, an empty error
     * cause, and start and end set to the current time.
     */
    public static APIQueryGuestVmScriptExecutedRecordDetailReply __example__() {
        APIQueryGuestVmScriptExecutedRecordDetailReply reply = new APIQueryGuestVmScriptExecutedRecordDetailReply();
        GuestVmScriptExecutedRecordDetailInventory inv = new GuestVmScriptExecutedRecordDetailInventory();
        inv.setRecordUuid(uuid());
        inv.setVmInstanceUuid(uuid());
        inv.setStatus("Completed");
        inv.setStdout("helloworld");
        inv.setStderr("1/0 is not a goodScript");
        inv.setErrCause("");
        inv.setStartTime(new Timestamp(System.currentTimeMillis()));
        inv.setEndTime(new Timestamp(System.currentTimeMillis()));
        // Arrays.asList yields a fixed-size list, so adding to this sample's inventories would
        // throw.
        reply.setInventories(Arrays.asList(inv));
        return reply;
    }

    public List<GuestVmScriptExecutedRecordDetailInventory> getInventories() {
        return inventories;
    }

    public void setInventories(List<GuestVmScriptExecutedRecordDetailInventory> inventories) {
        this.inventories = inventories;
    }
}
