/*
 * Carries the reply to a script-creation request. The reply holds a single script inventory, and
 * APICreateGuestVmScriptMsg.audit reads its uuid back on success. The static example builds a
 * filled-in inventory with a fresh uuid and the current time.
 */
package org.fenlario.guesttools;

import java.sql.Timestamp;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse(allTo = "inventory")
public class APICreateGuestVmScriptEvent extends APIEvent {
    private GuestVmScriptInventory inventory;

    public APICreateGuestVmScriptEvent() { }
    public APICreateGuestVmScriptEvent(String apiId) {
        super(apiId);
    }

    /**
     * Sample reply. The clock is read twice, so the create date and last-op date can differ by a
     * millisecond.
     */
    public static APICreateGuestVmScriptEvent __example__() {
        APICreateGuestVmScriptEvent evt = new APICreateGuestVmScriptEvent();
        GuestVmScriptInventory inv = new GuestVmScriptInventory();
        inv.setUuid(uuid());
        inv.setName("script1");
        inv.setEncodingType("Base64");
        inv.setDescription("this is a script");
        inv.setScriptContent("echo helloworld");
        inv.setRenderParams("[{\"key\":\"key\",\"value\":\"value\",\"description\":\"description\"}]");
        inv.setPlatform("Linux");
        inv.setScriptType("Shell");
        inv.setScriptTimeout(30);
        inv.setCreateDate(new Timestamp(System.currentTimeMillis()));
        inv.setLastOpDate(new Timestamp(System.currentTimeMillis()));
        evt.setInventory(inv);
        return evt;
    }

    public GuestVmScriptInventory getInventory() {
        return inventory;
    }

    public void setInventory(GuestVmScriptInventory inventory) {
        this.inventory = inventory;
    }
}
