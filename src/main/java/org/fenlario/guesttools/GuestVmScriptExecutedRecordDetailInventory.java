/*
 * Turns a GuestVmScriptExecutedRecordDetailVO row into a serializable view object registered for
 * Python class generation and mapped to that VO for queries. The single valueOf copies all ten
 * fields one to one, and the collection overload applies it to each element to build a list. The
 * setters let code fill an instance directly instead of going through valueOf.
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
@Inventory(mappingVOClass = GuestVmScriptExecutedRecordDetailVO.class)
public class GuestVmScriptExecutedRecordDetailInventory implements Serializable {
    /**
     * recordUuid and vmInstanceUuid together identify the source row, matching the composite key
     * of the VO.
     */
    private String recordUuid;
    private String vmInstanceUuid;
    private String vmName;
    private String status;
    /**
     * Kept as Integer so that a row with no exit code stays null instead of becoming 0.
     */
    private Integer exitCode;
    private String stdout;
    private String errCause;
    private String stderr;
    private Timestamp startTime;
    private Timestamp endTime;

    /**
     * Copies each field as is with no conversion or defaults; a null field in the VO stays null,
     * and a null vo throws NullPointerException on the first getter.
     */
    public static GuestVmScriptExecutedRecordDetailInventory valueOf(GuestVmScriptExecutedRecordDetailVO vo) {
        GuestVmScriptExecutedRecordDetailInventory inv = new GuestVmScriptExecutedRecordDetailInventory();
        inv.recordUuid = vo.getRecordUuid();
        inv.vmInstanceUuid = vo.getVmInstanceUuid();
        inv.vmName = vo.getVmName();
        inv.status = vo.getStatus();
        inv.exitCode = vo.getExitCode();
        inv.stdout = vo.getStdout();
        inv.errCause = vo.getErrCause();
        inv.stderr = vo.getStderr();
        inv.startTime = vo.getStartTime();
        inv.endTime = vo.getEndTime();
        return inv;
    }

    /**
     * Returns a new list in the iteration order of vos; an empty collection yields an empty list,
     * and a null collection throws NullPointerException.
     */
    public static List<GuestVmScriptExecutedRecordDetailInventory> valueOf(Collection<GuestVmScriptExecutedRecordDetailVO> vos) {
        return  vos.stream().map(GuestVmScriptExecutedRecordDetailInventory::valueOf).collect(Collectors.toList());
    }

    public String getRecordUuid() {
        return recordUuid;
    }

    public void setRecordUuid(String recordUuid) {
        this.recordUuid = recordUuid;
    }

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public void setVmInstanceUuid(String vmInstanceUuid) {
        this.vmInstanceUuid = vmInstanceUuid;
    }

    public String getVmName() {
        return vmName;
    }

    public void setVmName(String vmName) {
        this.vmName = vmName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getExitCode() {
        return exitCode;
    }

    public void setExitCode(Integer exitCode) {
        this.exitCode = exitCode;
    }

    public String getStdout() {
        return stdout;
    }

    public void setStdout(String stdout) {
        this.stdout = stdout;
    }

    public String getErrCause() {
        return errCause;
    }

    public void setErrCause(String errCause) {
        this.errCause = errCause;
    }

    public String getStderr() {
        return stderr;
    }

    public void setStderr(String stderr) {
        this.stderr = stderr;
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
