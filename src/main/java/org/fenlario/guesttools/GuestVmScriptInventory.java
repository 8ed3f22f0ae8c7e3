/*
 * Serializable transfer copy of GuestVmScriptVO, tied to it by the @Inventory mapping. The static
 * valueOf reads every field of the VO through its getter and stores it unchanged, and the
 * collection form applies that to each element. After valueOf the copy stands apart: its setters
 * change only this object and never the row.
 */
package org.fenlario.guesttools;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.fenlario.header.configuration.PythonClassInventory;
import org.fenlario.header.search.Inventory;

/**
 * A flat copy of one script row.
 */
@PythonClassInventory
@Inventory(mappingVOClass = GuestVmScriptVO.class)
public class GuestVmScriptInventory implements Serializable {
    private String uuid;
    private String name;
    private String description;
    private String encodingType;
    /**
     * The content is copied in whatever form the VO holds, with encodingType beside it; valueOf
     * decodes nothing.
     */
    private String scriptContent;
    private String renderParams;
    /**
     * platform and scriptType are free strings here, not enums, so no value is checked on copy.
     */
    private String platform;
    private String scriptType;
    /**
     * Boxed as in the VO, so a missing timeout or version stays null instead of becoming 0.
     */
    private Integer scriptTimeout;
    private Integer version;
    private Timestamp createDate;
    private Timestamp lastOpDate;

    /**
     * A null vo throws NullPointerException at the first getter; null fields in the VO carry over
     * as null.
     */
    public static GuestVmScriptInventory valueOf(GuestVmScriptVO vo) {
        GuestVmScriptInventory inv = new GuestVmScriptInventory();
        inv.uuid = vo.getUuid();
        inv.name = vo.getName();
        inv.description = vo.getDescription();
        inv.encodingType = vo.getEncodingType();
        inv.scriptContent = vo.getScriptContent();
        inv.renderParams = vo.getRenderParams();
        inv.platform = vo.getPlatform();
        inv.scriptType = vo.getScriptType();
        inv.scriptTimeout = vo.getScriptTimeout();
        inv.version = vo.getVersion();
        inv.createDate = vo.getCreateDate();
        inv.lastOpDate = vo.getLastOpDate();
        return inv;
    }

    /**
     * Keeps the collection's iteration order. An empty collection gives an empty list, a null
     * collection throws NullPointerException, and a null element fails inside the single-VO
     * valueOf.
     */
    public static List<GuestVmScriptInventory> valueOf(Collection<GuestVmScriptVO> vos) {
        return vos.stream().map(GuestVmScriptInventory::valueOf).collect(Collectors.toList());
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEncodingType() {
        return encodingType;
    }

    public void setEncodingType(String encodingType) {
        this.encodingType = encodingType;
    }

    public String getScriptContent() {
        return scriptContent;
    }

    public void setScriptContent(String scriptContent) {
        this.scriptContent = scriptContent;
    }

    public String getRenderParams() {
        return renderParams;
    }

    public void setRenderParams(String renderParams) {
        this.renderParams = renderParams;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getScriptType() {
        return scriptType;
    }

    public void setScriptType(String scriptType) {
        this.scriptType = scriptType;
    }

    public Integer getScriptTimeout() {
        return scriptTimeout;
    }

    public void setScriptTimeout(Integer scriptTimeout) {
        this.scriptTimeout = scriptTimeout;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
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

    public void setLastOpDate(Timestamp lastOpDate) {
        this.lastOpDate = lastOpDate;
    }
}
