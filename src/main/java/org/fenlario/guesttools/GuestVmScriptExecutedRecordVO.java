/*
 * JPA entity for a table of script run records, keyed by the string uuid. Each field maps to its
 * own column through @Column with no name given. The getters and setters read and write the fields
 * with no check or conversion, so any value, null included, is stored as set.
 */
package org.fenlario.guesttools;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.fenlario.header.vo.ToInventory;

/**
 * One run of a script on a set of VMs. It keeps its own copy of the script's version, encoding,
 * content and render parameters; GuestVmScriptExecutedRecordDetailVO rows hold the result per VM.
 */
@Table
@Entity
public class GuestVmScriptExecutedRecordVO implements ToInventory {
    /**
     * No generator is declared, so the caller must assign the uuid before the row is persisted.
     */
    @Id
    @Column
    private String uuid;
    /**
     * A plain uuid string, not a JPA relation, so loading a record never loads the script it
     * points to.
     */
    @Column
    private String scriptUuid;
    @Column
    private String recordName;
    /**
     * Boxed, so a record may hold no timeout; this class fixes no unit for it.
     */
    @Column
    private Integer scriptTimeout;
    /**
     * Free text rather than an enum, so any status string is stored as given.
     */
    @Column
    private String status;
    @Column
    private String executor;
    /**
     * Null until a caller sets it; nothing here counts runs.
     */
    @Column
    private Integer executionCount;
    @Column
    private Integer version;
    @Column
    private String encodingType;
    @Column
    private String scriptContent;
    @Column
    private String renderParams;
    /**
     * Both times are nullable Timestamps that only callers set, so endTime may be null while
     * startTime is filled.
     */
    @Column
    private Timestamp startTime;
    @Column
    private Timestamp endTime;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getScriptUuid() {
        return scriptUuid;
    }

    public void setScriptUuid(String scriptUuid) {
        this.scriptUuid = scriptUuid;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public Integer getScriptTimeout() {
        return scriptTimeout;
    }

    public void setScriptTimeout(Integer scriptTimeout) {
        this.scriptTimeout = scriptTimeout;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExecutor() {
        return executor;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    public Integer getExecutionCount() {
        return executionCount;
    }

    public void setExecutionCount(Integer executionCount) {
        this.executionCount = executionCount;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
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

    public Timestamp getStartTime() {
        return startTime;
    }

    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }

    public Timestamp getEndTime() {
        return endTime;
    }

    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
    }
}
