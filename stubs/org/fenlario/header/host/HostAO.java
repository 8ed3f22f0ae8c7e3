// Stand-in of the management node's HostAO: the stored columns of a host.
package org.fenlario.header.host;

import javax.persistence.Column;

import org.fenlario.header.vo.ResourceVO;

public class HostAO extends ResourceVO {
    @Column
    private String name;
    @Column
    private String hypervisorType;
    @Column
    private String architecture;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHypervisorType() {
        return hypervisorType;
    }

    public void setHypervisorType(String hypervisorType) {
        this.hypervisorType = hypervisorType;
    }

    public String getArchitecture() {
        return architecture;
    }

    public void setArchitecture(String architecture) {
        this.architecture = architecture;
    }
}
