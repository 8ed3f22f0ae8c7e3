/*
 * Query over script execution records, by GET on /scripts/records or on /scripts/records/{uuid}
 * for a single record. Matches are returned through AutoQuery as
 * GuestVmScriptExecutedRecordInventory rows.
 */
package org.fenlario.guesttools;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.fenlario.header.query.APIQueryMessage;
import org.fenlario.header.query.AutoQuery;
import org.fenlario.header.rest.RestRequest;

@AutoQuery(
        replyClass = APIQueryGuestVmScriptExecutedRecordReply.class,
        inventoryClass = GuestVmScriptExecutedRecordInventory.class
)
@RestRequest(
        path = "/scripts/records",
        optionalPaths = {"/scripts/records/{uuid}"},
        responseClass = APIQueryGuestVmScriptExecutedRecordReply.class,
        method = HttpMethod.GET
)
public class APIQueryGuestVmScriptExecutedRecordMsg extends APIQueryMessage {

    // Sample conditions quote string values, as in platform='Linux', and leave numbers bare, as in
    // executedVmNum=2.
    public static List<String> __example__() {
        return Arrays.asList(
                "uuid={uuid}",
                "scriptUuid={uuid}",
                "platform='Linux'",
                "scriptType='Shell'",
                "executedVmNum=2",
                "executedUser='admin'"
        );
    }
}
