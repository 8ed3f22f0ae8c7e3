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

    public static final String GET_HOST_GUEST_TOOLS_ISO_PATH = "/host/guesttools/iso";
    public static final String DOWNLOAD_GUEST_TOOLS_ISO_PATH = "/host/guesttools/iso/download";
    public static final String ATTACH_GUEST_TOOLS_ISO_PATH = "/vm/guesttools/iso/attach";
    public static final String DETACH_GUEST_TOOLS_ISO_PATH = "/vm/guesttools/iso/detach";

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
    public static class GuestToolsIsoRsp {
        private boolean success = true;
        private String error;
        private String version;

        public boolean isSuccess() {
            return success;
        }

        public String getError() {
            return error;
        }

        public String getVersion() {
            return version;
        }
    }

    // ---- network config and custom specifications ----
}
