/*
 * Builds a serializable snapshot of a GuestToolsStateVO row. valueOf copies each of the nine
 * columns into a new object, and the collection overload applies it to every element. There are no
 * setters, so fields are fixed once valueOf returns, and callers read them only through the
 * getters.
 */
package org.fenlario.guesttools;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.fenlario.header.configuration.PythonClassInventory;
import org.fenlario.header.search.Inventory;

@PythonClassInventory
@Inventory(mappingVOClass = GuestToolsStateVO.class)
public class GuestToolsStateInventory implements Serializable {
    private String uuid;
    private String zwatchState;
    private String zwatchVersion;
    private String qgaState;
    private String qgaVersion;
    private String osType;
    private String platform;
    private Timestamp createDate;
    private Timestamp lastOpDate;

    /**
     * The fields are assigned directly with no null check on vo, so a null argument throws
     * NullPointerException at vo.getUuid().
     */
    public static GuestToolsStateInventory valueOf(GuestToolsStateVO vo) {
        GuestToolsStateInventory inv = new GuestToolsStateInventory();
        inv.uuid = vo.getUuid();
        inv.zwatchState = vo.getZwatchState();
        inv.zwatchVersion = vo.getZwatchVersion();
        inv.qgaState = vo.getQgaState();
        inv.qgaVersion = vo.getQgaVersion();
        inv.osType = vo.getOsType();
        inv.platform = vo.getPlatform();
        inv.createDate = vo.getCreateDate();
        inv.lastOpDate = vo.getLastOpDate();
        return inv;
    }

    /**
     * Results keep the collection's iteration order, and an empty collection gives an empty list.
     */
    public static List<GuestToolsStateInventory> valueOf(Collection<GuestToolsStateVO> vos) {
        return vos.stream().map(GuestToolsStateInventory::valueOf).collect(Collectors.toList());
    }

    public String getUuid() {
        return uuid;
    }

    public String getZwatchState() {
        return zwatchState;
    }

    public String getZwatchVersion() {
        return zwatchVersion;
    }

    public String getQgaState() {
        return qgaState;
    }

    public String getOsType() {
        return osType;
    }
}
