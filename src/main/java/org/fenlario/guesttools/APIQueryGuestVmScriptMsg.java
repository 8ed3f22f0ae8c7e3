/*
 * Query over stored guest VM scripts, via GET on /scripts or /scripts/{uuid}, answered with
 * GuestVmScriptInventory rows. It shares the guest.tools action category with the create and
 * execute requests.
 */
package org.fenlario.guesttools;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.query.APIQueryMessage;
import org.fenlario.header.query.AutoQuery;
import org.fenlario.header.rest.RestRequest;

@AutoQuery(
        replyClass = APIQueryGuestVmScriptReply.class,
        inventoryClass = GuestVmScriptInventory.class
)
@RestRequest(
        path = "/scripts",
        optionalPaths = {"/scripts/{uuid}"},
        responseClass = APIQueryGuestVmScriptReply.class,
        method = HttpMethod.GET
)
@Action(category = "guest.tools")
public class APIQueryGuestVmScriptMsg extends APIQueryMessage {

    // Sample conditions filter by uuid, name, platform and script type, with string values in
    // single quotes.
    public static List<String> __example__() {
        return Arrays.asList(
                "uuid={uuid}",
                "name='script1'",
                "platform='Linux'",
                "scriptType='Shell'"
        );
    }
}
