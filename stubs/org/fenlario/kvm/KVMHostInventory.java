// Stand-in of the management node's KVMHostInventory: a KVM host as the API shows it.
package org.fenlario.kvm;

import java.io.Serializable;

import org.fenlario.header.host.HostVO;

public class KVMHostInventory implements Serializable {
    private String uuid;
    private String name;
    private String hypervisorType;

    public static KVMHostInventory valueOf(HostVO vo) {
        KVMHostInventory inv = new KVMHostInventory();
        inv.uuid = vo.getUuid();
        inv.name = vo.getName();
        inv.hypervisorType = vo.getHypervisorType();
        return inv;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getHypervisorType() {
        return hypervisorType;
    }
}
