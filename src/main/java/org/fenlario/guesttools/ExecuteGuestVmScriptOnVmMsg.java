/*
 * Internal message, not a REST API request, that asks for one script to be run on a single VM and,
 * as a NeedReplyMessage, expects a reply. It names the VM, the script and its version, a timeout,
 * an execution record and a log path. The class only holds these values and checks none of them.
 */
package org.fenlario.guesttools;

import org.fenlario.header.message.NeedReplyMessage;

public class ExecuteGuestVmScriptOnVmMsg extends NeedReplyMessage {
    private String vmInstanceUuid;
    private String scriptUuid;
    /**
     * Boxed Integer, so version and scriptTimeout are null when the sender leaves them unset.
     */
    private Integer version;
    private Integer scriptTimeout;
    /**
     * The pair of this value and vmInstanceUuid has the same shape as the composite key of
     * GuestVmScriptExecutedRecordDetailVO.
     */
    private String recordUuid;
    private String logPath;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public void setVmInstanceUuid(String vmInstanceUuid) {
        this.vmInstanceUuid = vmInstanceUuid;
    }

    public String getScriptUuid() {
        return scriptUuid;
    }

    public void setScriptUuid(String scriptUuid) {
        this.scriptUuid = scriptUuid;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Integer getScriptTimeout() {
        return scriptTimeout;
    }

    public void setScriptTimeout(Integer scriptTimeout) {
        this.scriptTimeout = scriptTimeout;
    }

    public String getRecordUuid() {
        return recordUuid;
    }

    public void setRecordUuid(String recordUuid) {
        this.recordUuid = recordUuid;
    }

    public String getLogPath() {
        return logPath;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }
}
