package org.fenlario.guesttools;

import java.util.List;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Pushes the port config of a VM's NICs to the host it runs on. With no NIC listed, every NIC of
 * the VM goes.
 */
public class UpdateVmNetworkConfigMsg extends NeedReplyMessage {
    private String vmInstanceUuid;
    private List<String> vmNicUuids;
    private String haState;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public void setVmInstanceUuid(String vmInstanceUuid) {
        this.vmInstanceUuid = vmInstanceUuid;
    }

    public List<String> getVmNicUuids() {
        return vmNicUuids;
    }

    public void setVmNicUuids(List<String> vmNicUuids) {
        this.vmNicUuids = vmNicUuids;
    }

    public String getHaState() {
        return haState;
    }

    public void setHaState(String haState) {
        this.haState = haState;
    }
}
