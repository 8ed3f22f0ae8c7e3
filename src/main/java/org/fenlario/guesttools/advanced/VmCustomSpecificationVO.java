package org.fenlario.guesttools.advanced;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;
import org.fenlario.header.vo.ToInventory;

/**
 * A specification waiting to be applied inside a VM's guest. Its row is removed once sent.
 */
@Entity
@Table
public class VmCustomSpecificationVO extends ResourceVO implements ToInventory {
    @Column
    private String vmInstanceUuid;
    @Column
    private String content;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public void setVmInstanceUuid(String vmInstanceUuid) {
        this.vmInstanceUuid = vmInstanceUuid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
