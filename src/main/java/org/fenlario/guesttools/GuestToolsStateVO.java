/*
 * JPA entity that stores one row per VM. Each agent's state and version are separate columns, so a
 * change to one agent's pair can leave the other agent's values as they were. Setters let a caller
 * fill or change a row one field at a time, and GuestToolsStateInventory.valueOf reads the row
 * back through the getters.
 */
package org.fenlario.guesttools;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.fenlario.header.vo.ToInventory;

/**
 * The last known guest tools state of one VM, keyed by the VM's uuid. The states hold a
 * GuestToolsAgentStatus name.
 */
@Table
@Entity
public class GuestToolsStateVO implements ToInventory {
    /**
     * The key is the VM uuid itself rather than a separate id, so a VM can have at most one row
     * here.
     */
    @Id
    @Column
    private String uuid;
    @Column
    private String zwatchState;
    @Column
    private String zwatchVersion;
    /**
     * The state is a plain string column, so the mapping accepts any text; keeping it to a
     * GuestToolsAgentStatus name is up to the code that sets it.
     */
    @Column
    private String qgaState;
    @Column
    private String qgaVersion;
    @Column
    private String osType;
    @Column
    private String platform;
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

    public String getZwatchState() {
        return zwatchState;
    }

    public void setZwatchState(String zwatchState) {
        this.zwatchState = zwatchState;
    }

    public String getZwatchVersion() {
        return zwatchVersion;
    }

    public void setZwatchVersion(String zwatchVersion) {
        this.zwatchVersion = zwatchVersion;
    }

    public String getQgaState() {
        return qgaState;
    }

    public void setQgaState(String qgaState) {
        this.qgaState = qgaState;
    }

    public String getQgaVersion() {
        return qgaVersion;
    }

    public void setQgaVersion(String qgaVersion) {
        this.qgaVersion = qgaVersion;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    public Timestamp getLastOpDate() {
        return lastOpDate;
    }
}
