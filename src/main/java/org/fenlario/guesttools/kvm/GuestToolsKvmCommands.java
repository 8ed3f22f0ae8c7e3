package org.fenlario.guesttools.kvm;

import java.util.Map;
import java.util.Set;

/**
 * The paths, commands and responses of the KVM host agent's guest tools calls.
 */
public class GuestToolsKvmCommands {
    // ---- scripts, commands and files ----

    // ---- guest tools state and info ----

    public static final String GET_VM_GUEST_TOOLS_INFO_PATH = "/vm/guesttools/info";
    public static final String GET_VM_METRICS_ROUTING_STATUS_PATH = "/vm/guesttools/metrics/routing";

    /**
     * With readMetricOnly the agent reports status and version only, and no features.
     */
    public static class GetVmGuestToolsInfoCmd {
        private String vmInstanceUuid;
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
        private Map<String, String> status;

        public Map<String, String> getStatus() {
            return status;
        }
    }

    public static class GetVmGuestToolsInfoRsp {
        private boolean success = true;
        private String error;
        private String version;
        private String status;
        private Map<String, String> features;

        public boolean isSuccess() {
            return success;
        }

        public String getError() {
            return error;
        }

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

    // ---- network config and custom specifications ----
}
