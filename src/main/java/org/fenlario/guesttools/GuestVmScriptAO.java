/*
 * JPA mapped superclass holding the columns of a guest VM script. It is not an entity itself, so
 * its columns appear in the table of each subclass entity along with whatever ResourceVO maps.
 * Every field has a plain getter and setter with no checks, so this class accepts any value,
 * including null.
 */
package org.fenlario.guesttools;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

import org.fenlario.header.vo.ResourceVO;

/**
 * The columns that GuestVmScriptVO and GuestVmScriptEO share. Only the EO adds deleted.
 */
@MappedSuperclass
public class GuestVmScriptAO extends ResourceVO {
    @Column
    private String name;
    @Column
    private String description;
    @Column
    private String encodingType;
    @Column
    private String scriptContent;
    /**
     * This value is stored as one string column with no structure imposed by the mapping.
     */
    @Column
    private String renderParams;
    @Column
    private String platform;
    @Column
    private String scriptType;
    /**
     * The timeout is an Integer rather than an int, so an unset timeout stays null instead of
     * becoming 0. Code that unboxes it to int throws NullPointerException when it is null.
     */
    @Column
    private Integer scriptTimeout;
    /**
     * Nothing in this class changes the version number, so it changes only when a caller calls
     * setVersion.
     */
    @Column
    private Integer version;
    @Column
    private Timestamp createDate;
    @Column
    private Timestamp lastOpDate;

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
