/*
 * Internal request naming one host. GuestToolsManagerImpl$23$1 reads its hostUuid for error text
 * and to choose the host to download to.
 */
package org.fenlario.guesttools;

import org.fenlario.header.message.NeedReplyMessage;

public class DownloadGuestToolsIsoToHostMsg extends NeedReplyMessage {
    private String hostUuid;

    public String getHostUuid() {
        return hostUuid;
    }

    public void setHostUuid(String hostUuid) {
        this.hostUuid = hostUuid;
    }
}
