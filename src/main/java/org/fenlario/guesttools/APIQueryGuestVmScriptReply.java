/*
 * Reply to the script query, holding the matched scripts as a list that the REST body maps from.
 */
package org.fenlario.guesttools;

import java.util.Arrays;
import java.util.List;

import org.fenlario.header.query.APIQueryReply;
import org.fenlario.header.rest.RestResponse;

@RestResponse(allTo = "inventories")
public class APIQueryGuestVmScriptReply extends APIQueryReply {
    private List<GuestVmScriptInventory> inventories;

    /**
     * Sample script. Unlike the create event's example, it leaves uuid, dates and encodingType
     * unset.
     */
    public static APIQueryGuestVmScriptReply __example__() {
        APIQueryGuestVmScriptReply reply = new APIQueryGuestVmScriptReply();
        GuestVmScriptInventory inv = new GuestVmScriptInventory();
        inv.setName("script1");
        inv.setDescription("this is a script");
        inv.setScriptContent("ZWNobyBoZWxsb3dvcmxkCg==");
        inv.setRenderParams("[{\"key\":\"key\",\"value\":\"value\",\"description\":\"description\"}]");
        inv.setPlatform("Linux");
        inv.setScriptType("Shell");
        inv.setScriptTimeout(30);
        reply.setInventories(Arrays.asList(inv));
        return reply;
    }

    public List<GuestVmScriptInventory> getInventories() {
        return inventories;
    }

    public void setInventories(List<GuestVmScriptInventory> inventories) {
        this.inventories = inventories;
    }
}
