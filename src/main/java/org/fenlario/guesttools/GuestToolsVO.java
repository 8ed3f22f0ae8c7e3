/*
 * JPA entity listing the guest tools agents that management nodes offer, one row per agent type,
 * hypervisor type, architecture and version. Its static metamodel GuestToolsVO_ gives typed
 * handles to these columns, so criteria queries can filter on them without string literals. Every
 * column except lastOpDate has a setter, so a caller builds a row field by field before saving it.
 */
package org.fenlario.guesttools;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.fenlario.header.vo.ToInventory;

/**
 * One guest tools agent that a management node ships on its guest tools ISO, for an agent type, a
 * hypervisor type and an architecture ("general" fits every architecture).
 */
@Table
@Entity
public class GuestToolsVO implements ToInventory {
    /**
     * The key is the row's own uuid and not the node's, so one node can own many rows.
     */
    @Id
    @Column
    private String uuid;
    /**
     * Several rows can share one node uuid, one for each agent, hypervisor and architecture
     * combination.
     */
    @Column
    private String managementNodeUuid;
    @Column
    private String agentType;
    @Column
    private String hypervisorType;
    @Column
    private String architecture;
    /**
     * The version is held as text, so any ordering of versions by this column is string ordering,
     * in which "1.10" comes before "1.9".
     */
    @Column
    private String version;
    @Column
    private Timestamp createDate;
    @Column
    private Timestamp lastOpDate;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getManagementNodeUuid() {
        return managementNodeUuid;
    }

    public void setManagementNodeUuid(String managementNodeUuid) {
        this.managementNodeUuid = managementNodeUuid;
    }

    public String getAgentType() {
        return agentType;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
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

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    public Timestamp getLastOpDate() {
        return lastOpDate;
    }
}
