/*
 * Maps one table row per record and VM pair, holding the VM name, status, exit code, standard
 * output, standard error, error cause and start and end times. The primary key is the composite of
 * recordUuid and vmInstanceUuid, declared through @IdClass with the nested CompositeId. The
 * EntityGraph annotation declares GuestVmScriptExecutedRecordVO as a parent, joining this
 * recordUuid to its uuid, so many detail rows can hang off one record.
 */
package org.fenlario.guesttools;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

import org.fenlario.header.vo.EntityGraph;
import org.fenlario.header.vo.ToInventory;

@Table
@Entity
@EntityGraph(
    parents = {
        @EntityGraph.Neighbour(type = GuestVmScriptExecutedRecordVO.class,
                myField = "recordUuid",
                targetField = "uuid")
    }
)
@IdClass(GuestVmScriptExecutedRecordDetailVO.CompositeId.class)
public class GuestVmScriptExecutedRecordDetailVO implements ToInventory {
    // Both @Id fields must be set before the row is persisted, and with @IdClass their names and
    // types must match the fields of CompositeId exactly.
    @Id
    @Column
    private String recordUuid;
    @Id
    @Column
    private String vmInstanceUuid;
    // Non-key columns are all nullable wrapper or reference types, so a partly filled row can be
    // stored.
    @Column
    private String vmName;
    @Column
    private String status;
    @Column
    private Integer exitCode;
    @Column
    private String stdout;
    @Column
    private String errCause;
    @Column
    private String stderr;
    @Column
    private Timestamp startTime;
    @Column
    private Timestamp endTime;

    // Key class named by @IdClass; its two fields mirror the @Id fields of the entity by name and
    // type, and JPA requires it to be Serializable.
    static class CompositeId implements Serializable {
        private String recordUuid;
        private String vmInstanceUuid;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
