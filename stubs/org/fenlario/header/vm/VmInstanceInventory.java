// Stand-in of the management node's VmInstanceInventory: a VM as the API shows it.
package org.fenlario.header.vm;

import java.io.Serializable;

public class VmInstanceInventory implements Serializable {
    private String uuid;
    private String name;
    private String hostUuid;
    private String platform;
    private String hypervisorType;
    private String architecture;
    private String guestOsType;
    private String state;

    public static VmInstanceInventory valueOf(VmInstanceVO vo) {
        VmInstanceInventory inv = new VmInstanceInventory();
        inv.uuid = vo.getUuid();
        inv.name = vo.getName();
        inv.hostUuid = vo.getHostUuid();
        inv.platform = vo.getPlatform();
        inv.hypervisorType = vo.getHypervisorType();
        inv.architecture = vo.getArchitecture();
        inv.guestOsType = vo.getGuestOsType();
        inv.state = vo.getState();
        return inv;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHostUuid() {
        return hostUuid;
    }

    public String getPlatform() {
        return platform;
    }

    public String getHypervisorType() {
        return hypervisorType;
    }

    public String getArchitecture() {
        return architecture;
    }

    public String getGuestOsType() {
        return guestOsType;
    }

    public String getState() {
        return state;
    }
}
