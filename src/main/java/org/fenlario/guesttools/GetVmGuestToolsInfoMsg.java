package org.fenlario.guesttools;

import java.util.Set;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Reads a VM's guest tools info. uuid is the VM's uuid; readMetricOnly asks for status and version
 * only, and each debug item adds its metrics routing status to the features.
 */
public class GetVmGuestToolsInfoMsg extends NeedReplyMessage {
    private String uuid;
    private Set<String> debug;
    private boolean readMetricOnly;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVmInstanceUuid() {
        return uuid;
    }

    public Set<String> getDebug() {
        return debug;
    }

    public void setDebug(Set<String> debug) {
        this.debug = debug;
    }

    public boolean isReadMetricOnly() {
        return readMetricOnly;
    }

    public void setReadMetricOnly(boolean readMetricOnly) {
        this.readMetricOnly = readMetricOnly;
    }
}
