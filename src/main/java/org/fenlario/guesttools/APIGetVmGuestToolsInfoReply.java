/*
 * REST reply for the guest tools info query. It holds the same three values as the internal
 * GetVmGuestToolsInfoReply: a version string, a status string and a string-to-string features map.
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.fenlario.header.message.APIReply;
import org.fenlario.header.rest.RestResponse;

@RestResponse(fieldsTo = {"all"})
public class APIGetVmGuestToolsInfoReply extends APIReply {
    private String version;
    private String status;
    // No default is set, so a reply that was never filled returns null from getFeatures.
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
