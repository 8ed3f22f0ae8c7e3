/*
 * Holds one GuestToolsVO's columns as plain values for API replies such as
 * APIGetLatestGuestToolsForVmReply. valueOf is the only way to fill it: the fields are private,
 * and the class has getters but no setters, so nothing in the class changes an inventory after
 * valueOf returns.
 */
package org.fenlario.guesttools;

import java.io.Serializable;
import java.sql.Timestamp;

import org.fenlario.header.configuration.PythonClassInventory;
import org.fenlario.header.search.Inventory;

/**
 * A flat copy of one guest tools row.
 */
@PythonClassInventory
@Inventory(mappingVOClass = GuestToolsVO.class)
public class GuestToolsInventory implements Serializable {
    private String uuid;
    private String managementNodeUuid;
    /**
     * Kept as a plain String, as GuestToolsVO.getAgentType returns it, not as a
     * GuestToolsAgentType.
     */
    private String agentType;
    private String hypervisorType;
    private String architecture;
    private String version;
    private Timestamp createDate;
    private Timestamp lastOpDate;

    /**
     * Copies the eight fields one by one. A null vo throws NullPointerException at the first
     * getter, and any null column stays null here.
     */
    public static GuestToolsInventory valueOf(GuestToolsVO vo) {
        GuestToolsInventory inv = new GuestToolsInventory();
        inv.uuid = vo.getUuid();
        inv.managementNodeUuid = vo.getManagementNodeUuid();
        inv.agentType = vo.getAgentType();
        inv.hypervisorType = vo.getHypervisorType();
        inv.architecture = vo.getArchitecture();
        inv.version = vo.getVersion();
        inv.createDate = vo.getCreateDate();
        inv.lastOpDate = vo.getLastOpDate();
        return inv;
    }

    public String getUuid() {
        return uuid;
    }

    public String getManagementNodeUuid() {
        return managementNodeUuid;
    }

    public String getAgentType() {
        return agentType;
    }

    public String getHypervisorType() {
        return hypervisorType;
    }

    public String getArchitecture() {
        return architecture;
    }

    public String getVersion() {
        return version;
    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    public Timestamp getLastOpDate() {
        return lastOpDate;
    }
}
