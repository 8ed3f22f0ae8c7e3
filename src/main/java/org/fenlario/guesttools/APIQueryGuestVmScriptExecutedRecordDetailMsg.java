/*
 * Query over per-VM execution-record details, served by GET on /scripts/records/details through
 * AutoQuery. Matches are returned as GuestVmScriptExecutedRecordDetailInventory rows.
 */
package org.fenlario.guesttools;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.fenlario.header.query.APIQueryMessage;
import org.fenlario.header.query.AutoQuery;
import org.fenlario.header.rest.RestRequest;

@AutoQuery(
        replyClass = APIQueryGuestVmScriptExecutedRecordDetailReply.class,
        inventoryClass = GuestVmScriptExecutedRecordDetailInventory.class
)
@RestRequest(
        path = "/scripts/records/details",
        responseClass = APIQueryGuestVmScriptExecutedRecordDetailReply.class,
        method = HttpMethod.GET
)
public class APIQueryGuestVmScriptExecutedRecordDetailMsg extends APIQueryMessage {

    /**
     * Sample conditions select the details of one execution record on one VM.
     */
    public static List<String> __example__() {
        return Arrays.asList(
                "recordUuid={ExecuteRecordUuid}",
                "vmInstanceUuid={vmInstanceUuid}"
        );
    }
}
