package org.fenlario.guesttools.kvm;

import java.util.Map;

/**
 * The paths, commands and responses of the KVM host agent's guest tools calls.
 */
public class GuestToolsKvmCommands {
    // ---- scripts, commands and files ----

    // ---- guest tools state and info ----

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
