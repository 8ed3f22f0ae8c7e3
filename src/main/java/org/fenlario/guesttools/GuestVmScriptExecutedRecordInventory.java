/*
 * Turns a GuestVmScriptExecutedRecordVO into a serializable value object. valueOf reads thirteen
 * getters and stores the results, and the collection overload maps each row through it into a
 * list. Unlike GuestToolsStateInventory, this class has setters, so a caller can adjust a copy
 * after building it. A setter changes only this object and never the VO it was copied from. The
 * script's settings (timeout, version, encoding type, content, render parameters) sit beside the
 * run's details (status, executor, count, start and end times), so one copy carries both groups
 * without a lookup through scriptUuid.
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
 * A flat copy of one execution record.
 */
@PythonClassInventory
@Inventory(mappingVOClass = GuestVmScriptExecutedRecordVO.class)
public class GuestVmScriptExecutedRecordInventory implements Serializable {
    /**
     * uuid identifies this record, while scriptUuid holds a separate uuid. The inventory itself
     * does not stop many records from sharing one scriptUuid.
     */
    private String uuid;
    private String scriptUuid;
    private String recordName;
    private Integer scriptTimeout;
    private String status;
    private String executor;
    /**
     * The count is an Integer, so a missing count stays null rather than 0, and unboxing it to int
     * throws NullPointerException.
     */
    private Integer executionCount;
    private Integer version;
    private String encodingType;
    private String scriptContent;
    private String renderParams;
    /**
     * When both times are set, the run's length is endTime minus startTime; for example, a start
     * at 10:00:00 and an end at 10:00:05 give 5 seconds.
     */
    private Timestamp startTime;
    private Timestamp endTime;

    /**
     * valueOf assigns the private fields directly rather than calling the setters, so any logic
     * added to a setter later is bypassed here. A null vo throws NullPointerException at
     * vo.getUuid().
     */
    public static GuestVmScriptExecutedRecordInventory valueOf(GuestVmScriptExecutedRecordVO vo) {
        GuestVmScriptExecutedRecordInventory inv = new GuestVmScriptExecutedRecordInventory();
        inv.uuid = vo.getUuid();
        inv.scriptUuid = vo.getScriptUuid();
        inv.recordName = vo.getRecordName();
        inv.scriptTimeout = vo.getScriptTimeout();
        inv.status = vo.getStatus();
        inv.executor = vo.getExecutor();
        inv.executionCount = vo.getExecutionCount();
        inv.version = vo.getVersion();
        inv.encodingType = vo.getEncodingType();
        inv.scriptContent = vo.getScriptContent();
        inv.renderParams = vo.getRenderParams();
        inv.startTime = vo.getStartTime();
        inv.endTime = vo.getEndTime();
        return inv;
    }

    /**
     * The list follows the collection's iteration order, and an empty collection gives an empty
     * list. A null element fails inside valueOf. Collectors.toList does not promise a mutable
     * list, so callers should copy the list before changing it.
     */
    public static List<GuestVmScriptExecutedRecordInventory> valueOf(Collection<GuestVmScriptExecutedRecordVO> vos) {
        return vos.stream().map(GuestVmScriptExecutedRecordInventory::valueOf).collect(Collectors.toList());
    }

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

    /**
     * The status is a free string; nothing here checks it against a set of allowed values.
     */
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

    /**
     * Any Integer is accepted, including null or a negative number.
     */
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
