// Stand-in of the management node's agent commands: the guest-tools state call of a KVM host agent.
package org.fenlario.compute.host;

import java.util.List;
import java.util.Map;

public class MevocoKVMAgentCommands {
    public static class AgentResponse {
        private boolean success = true;
        private String error;

        public boolean isSuccess() {
            return success;
        }

        public String getError() {
            return error;
        }
    }

    public static class GetGuestToolsStateCmd {
        private List<String> vmInstanceUuids;

        public List<String> getVmInstanceUuids() {
            return vmInstanceUuids;
        }

        public void setVmInstanceUuids(List<String> vmInstanceUuids) {
            this.vmInstanceUuids = vmInstanceUuids;
        }
    }

    public static class GuestToolsState {
        private boolean running;
        private String version;
        private String osType;
        private String platForm;

        public boolean isRunning() {
            return running;
        }

        public String getVersion() {
            return version;
        }

        public String getOsType() {
            return osType;
        }

        public String getPlatForm() {
            return platForm;
        }
    }

    public static class GuestToolsStateResp extends AgentResponse {
        private Map<String, GuestToolsState> states;

        public Map<String, GuestToolsState> getStates() {
            return states;
        }
    }
}
