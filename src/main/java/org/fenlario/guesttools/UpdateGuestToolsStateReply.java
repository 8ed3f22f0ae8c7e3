/*
 * Holds refreshed guest tools state as either one inventory or a list, in two separate fields.
 * Nothing here sets them or keeps them in step, so a reader should check both for null.
 */
package org.fenlario.guesttools;

import java.util.List;

import org.fenlario.header.message.MessageReply;

public class UpdateGuestToolsStateReply extends MessageReply {
    private GuestToolsStateInventory inventory;
    private List<GuestToolsStateInventory> inventories;

    public GuestToolsStateInventory getInventory() {
        return inventory;
    }

    public void setInventory(GuestToolsStateInventory inventory) {
        this.inventory = inventory;
    }

    public List<GuestToolsStateInventory> getInventories() {
        return inventories;
    }

    public void setInventories(List<GuestToolsStateInventory> inventories) {
        this.inventories = inventories;
    }
}
