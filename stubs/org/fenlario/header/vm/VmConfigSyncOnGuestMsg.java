// Stand-in of the management node's VmConfigSyncOnGuestMsg: sets a VM's ports, hostname, DNS or custom
// specifications inside its guest, through the guest agent its host talks to.
package org.fenlario.header.vm;

import java.util.List;

import org.fenlario.header.message.NeedReplyMessage;

public class VmConfigSyncOnGuestMsg extends NeedReplyMessage {
    private String vmInstanceUuid;
    private String hostUuid;
    private List ports;
    private String hostname;
    private List<String> dns;
    private List<String> customSpecifications;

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

    public List getPorts() {
        return ports;
    }

    public void setPorts(List ports) {
        this.ports = ports;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public List<String> getDns() {
        return dns;
    }

    public void setDns(List<String> dns) {
        this.dns = dns;
    }

    public List<String> getCustomSpecifications() {
        return customSpecifications;
    }

    public void setCustomSpecifications(List<String> customSpecifications) {
        this.customSpecifications = customSpecifications;
    }
}
