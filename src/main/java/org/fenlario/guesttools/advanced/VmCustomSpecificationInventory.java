/*
 * Serializable, read-only copy of a VmCustomSpecificationVO. valueOf fills the three fields from
 * the VO's getters and only getters follow, so nothing changes the copy after it is built.
 */
package org.fenlario.guesttools.advanced;

import java.io.Serializable;

public class VmCustomSpecificationInventory implements Serializable {
    private String uuid;
    private String vmInstanceUuid;
    private String content;

    /**
     * A null vo throws NullPointerException at its first getter.
     */
    public static VmCustomSpecificationInventory valueOf(VmCustomSpecificationVO vo) {
        VmCustomSpecificationInventory inv = new VmCustomSpecificationInventory();
        inv.uuid = vo.getUuid();
        inv.vmInstanceUuid = vo.getVmInstanceUuid();
        inv.content = vo.getContent();
        return inv;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getContent() {
        return content;
    }
}
