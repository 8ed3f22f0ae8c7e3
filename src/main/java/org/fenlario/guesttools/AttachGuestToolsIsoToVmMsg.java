/*
 * Internal counterpart of the attach API request. It needs a reply and names the VM by
 * vmInstanceUuid instead of uuid.
 */
package org.fenlario.guesttools;

import org.fenlario.header.message.NeedReplyMessage;

public class AttachGuestToolsIsoToVmMsg extends NeedReplyMessage {
    private String vmInstanceUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public void setVmInstanceUuid(String vmInstanceUuid) {
        this.vmInstanceUuid = vmInstanceUuid;
    }
}
