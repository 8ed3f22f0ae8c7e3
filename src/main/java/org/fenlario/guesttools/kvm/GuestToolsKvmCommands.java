/*
 * Groups, by feature area, the agent paths and the command and response classes that
 * GuestToolsKvmBackend sends and reads. Command classes expose only setters, since the backend
 * only fills them. Response classes expose getters, and all of them except
 * GetVmMetricsRoutingStatusRsp extend AgentResponse, which carries the success flag that callAgent
 * checks.
 */
package org.fenlario.guesttools.kvm;

import java.util.Map;
import java.util.Set;

import org.fenlario.compute.host.MevocoKVMAgentCommands;

/**
 * The paths, commands and responses of the KVM host agent's guest tools calls.
 */
public class GuestToolsKvmCommands {
    // ---- scripts, commands and files ----

    public static final String EXECUTE_SCRIPT_PATH = "/vm/guesttools/script/execute";
    /**
     * Each path is set verbatim as the agent call path, so a change here must be matched on the
     * agent side; VM-level calls start with /vm/ and host-level ISO calls with /host/.
     */
    public static final String EXECUTE_COMMAND_PATH = "/vm/guesttools/command/execute";
    public static final String UPLOAD_FILE_PATH = "/vm/guesttools/file/upload";

    /**
     * Filled by executeScript; scriptTimeout and logPath may be null, since the backend fills no
     * default.
     */
    public static class ExecuteScriptCmd {
        private String vmInstanceUuid;
        private String scriptType;
        private String scriptContent;
        private Integer scriptTimeout;
        private String logPath;

        public void setVmInstanceUuid(String vmInstanceUuid) {
            this.vmInstanceUuid = vmInstanceUuid;
        }

        public void setScriptType(String scriptType) {
            this.scriptType = scriptType;
        }

        public void setScriptContent(String scriptContent) {
            this.scriptContent = scriptContent;
        }

        public void setScriptTimeout(Integer scriptTimeout) {
            this.scriptTimeout = scriptTimeout;
        }

        public void setLogPath(String logPath) {
            this.logPath = logPath;
        }
    }

    /**
     * The command counterpart of ExecuteScriptCmd: one command string and a commandTimeout, with
     * no log path.
     */
    public static class ExecuteCommandCmd {
        private String vmInstanceUuid;
        private String command;
        private Integer commandTimeout;

        public void setVmInstanceUuid(String vmInstanceUuid) {
            this.vmInstanceUuid = vmInstanceUuid;
        }

        public void setCommand(String command) {
            this.command = command;
        }

        public void setCommandTimeout(Integer commandTimeout) {
            this.commandTimeout = commandTimeout;
        }
    }

    /**
     * fileContent travels as one string inside the command, so the whole file is held in memory at
     * once.
     */
    public static class UploadFileCmd {
        private String vmInstanceUuid;
        private String fileContent;
        private String remotePath;

        public void setVmInstanceUuid(String vmInstanceUuid) {
            this.vmInstanceUuid = vmInstanceUuid;
        }

        public void setFileContent(String fileContent) {
            this.fileContent = fileContent;
        }

        public void setRemotePath(String remotePath) {
            this.remotePath = remotePath;
        }
    }

    /**
     * What a script or a command left: its exit code and both output streams.
     */
    public static class ExecuteScriptRsp extends MevocoKVMAgentCommands.AgentResponse {
        /**
         * Boxed, so a reply with no exit code reads as null rather than 0.
         */
        private Integer exitCode;
        private String stdout;
        private String stderr;

        public Integer getExitCode() {
            return exitCode;
        }

        public String getStdout() {
            return stdout;
        }

        public String getStderr() {
            return stderr;
        }
    }

    // ---- guest tools state and info ----

    public static final String GET_VM_GUEST_TOOLS_INFO_PATH = "/vm/guesttools/info";
    public static final String GET_VM_METRICS_ROUTING_STATUS_PATH = "/vm/guesttools/metrics/routing";

    /**
     * With readMetricOnly the agent reports status and version only, and no features.
     */
    public static class GetVmGuestToolsInfoCmd {
        private String vmInstanceUuid;
        /**
         * Primitive, so an unset flag is false and asks for the full info with features.
         */
        private boolean readMetricOnly;

        public void setVmInstanceUuid(String vmInstanceUuid) {
            this.vmInstanceUuid = vmInstanceUuid;
        }

        public void setReadMetricOnly(boolean readMetricOnly) {
            this.readMetricOnly = readMetricOnly;
        }
    }

    public static class GetVmMetricsRoutingStatusCmd {
        private String vmInstanceUuid;
        /**
         * A Set, so an item listed twice is sent once.
         */
        private Set<String> debugItems;

        public void setVmInstanceUuid(String vmInstanceUuid) {
            this.vmInstanceUuid = vmInstanceUuid;
        }

        public void setDebugItems(Set<String> debugItems) {
            this.debugItems = debugItems;
        }
    }

    /**
     * The routing status of each debug item, by the item.
     */
    public static class GetVmMetricsRoutingStatusRsp {
        /**
         * Passed straight to the backend's caller; null when the agent's reply gives no status.
         */
        private Map<String, String> status;

        public Map<String, String> getStatus() {
            return status;
        }
    }

    /**
     * Has setters, unlike the other responses. Code that runs after the agent call, such as the
     * pvpanic step, can therefore change the version, status or features before the caller sees
     * them.
     */
    public static class GetVmGuestToolsInfoRsp extends MevocoKVMAgentCommands.AgentResponse {
        private String version;
        private String status;
        /**
         * Feature values are plain strings keyed by name, so no typing is applied when the agent's
         * answer is read.
         */
        private Map<String, String> features;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Map<String, String> getFeatures() {
            return features;
        }

        public void setFeatures(Map<String, String> features) {
            this.features = features;
        }
    }

    // ---- guest tools ISO ----

    public static final String GET_HOST_GUEST_TOOLS_ISO_PATH = "/host/guesttools/iso";
    /**
     * Download and the host query address a host; attach and detach address one VM on its host.
     */
    public static final String DOWNLOAD_GUEST_TOOLS_ISO_PATH = "/host/guesttools/iso/download";
    public static final String ATTACH_GUEST_TOOLS_ISO_PATH = "/vm/guesttools/iso/attach";
    public static final String DETACH_GUEST_TOOLS_ISO_PATH = "/vm/guesttools/iso/detach";

    /**
     * One shape for every ISO call; hostUuid is filled even though the call is already routed to
     * that host.
     */
    public static class GuestToolsIsoCmd {
        private String hostUuid;
        private String vmInstanceUuid;
        private String version;

        public void setHostUuid(String hostUuid) {
            this.hostUuid = hostUuid;
        }

        public void setVmInstanceUuid(String vmInstanceUuid) {
            this.vmInstanceUuid = vmInstanceUuid;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * version is the guest tools ISO version that the host holds, null when it holds none.
     */
    public static class GuestToolsIsoRsp extends MevocoKVMAgentCommands.AgentResponse {
        private String version;

        public String getVersion() {
            return version;
        }
    }
}
