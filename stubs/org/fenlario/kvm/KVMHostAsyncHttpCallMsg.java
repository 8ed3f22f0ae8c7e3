// Stand-in of the management node's KVMHostAsyncHttpCallMsg: a call to a KVM host's agent, answered by KVMHostStandIn.
package org.fenlario.kvm;

import org.fenlario.header.message.NeedReplyMessage;

public class KVMHostAsyncHttpCallMsg extends NeedReplyMessage {
    private String hostUuid;
    private String path;
    private Object command;
    private boolean noStatusCheck;

    public String getHostUuid() {
        return hostUuid;
    }

    public void setHostUuid(String hostUuid) {
        this.hostUuid = hostUuid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Object getCommand() {
        return command;
    }

    public void setCommand(Object command) {
        this.command = command;
    }

    public void setNoStatusCheck(boolean noStatusCheck) {
        this.noStatusCheck = noStatusCheck;
    }
}
