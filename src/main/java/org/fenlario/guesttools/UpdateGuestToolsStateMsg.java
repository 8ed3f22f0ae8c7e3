package org.fenlario.guesttools;

import java.util.List;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Refreshes the stored guest tools state of one VM, or of every VM of a host when no VM is named.
 */
public class UpdateGuestToolsStateMsg extends NeedReplyMessage {
    private String vmInstanceUuid;
    private String hostUuid;
    private List<GuestToolsServiceType> serviceTypeList;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public void setVmInstanceUuid(String vmInstanceUuid) {
        this.vmInstanceUuid = vmInstanceUuid;
    }

    public String getHostUuid() {
        return hostUuid;
    }

    public void setHostUuid(String hostUuid) {
        this.hostUuid = hostUuid;
    }

    public List<GuestToolsServiceType> getServiceTypeList() {
        return serviceTypeList;
    }

    public void setServiceTypeList(List<GuestToolsServiceType> serviceTypeList) {
        this.serviceTypeList = serviceTypeList;
    }
}
