/*
 * Carries a request to change an existing guest VM script, picked by uuid, sent as an HTTP PUT
 * action on /scripts/{uuid}/actions and answered with an APIUpdateGuestVmScriptEvent. Only uuid is
 * required, so a caller sets just the fields to change and leaves the rest null. The APIParam
 * constraints on each field bound lengths, allowed values and numeric ranges for the incoming
 * message. The Action annotation puts it in the guest.tools category and marks it account-only.
 */
package org.fenlario.guesttools;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;

@Action(category = "guest.tools", accountOnly = true)
@RestRequest(path = "/scripts/{uuid}/actions", method = HttpMethod.PUT, isAction = true,
responseClass = APIUpdateGuestVmScriptEvent.class)
public class APIUpdateGuestVmScriptMsg extends APIMessage {
    /**
     * The only required parameter; it must name an existing GuestVmScriptVO resource.
     */
    @APIParam(resourceType = GuestVmScriptVO.class)
    private String uuid;
    /**
     * A name must be 1 to 128 characters drawn from letters, digits, CJK ideographs, whitespace
     * and _ - . ( ) : +, and the lookahead and lookbehind reject a leading or trailing space: "my
     * script" passes, while " my script" and "my script " fail.
     */
    @APIParam(required = false,
            minLength = 1,
            maxLength = 128,
            validRegexValues = "^(?! )[\\u4E00-\\u9FFFa-zA-Z0-9_\\-\\.():+\\s]*(?<! )$")
    private String name;
    @APIParam(required = false,
            maxLength = 256)
    private String description;
    /**
     * When given, it must be exactly "Base64" or "PlainText"; any other spelling or case fails
     * validation.
     */
    @APIParam(required = false,
            validValues = {"Base64", "PlainText"})
    private String encodingType;
    /**
     * If supplied, the content must be non-empty and at most 65536 characters long.
     */
    @APIParam(required = false,
            minLength = 1,
            maxLength = 65536)
    private String scriptContent;
    @APIParam(required = false,
            maxLength = 5120)
    private String renderParams;
    /**
     * The platform and scriptType values are checked independently, so no pairing between them is
     * enforced here.
     */
    @APIParam(required = false,
            validValues = {"Windows","Linux"})
    private String platform;
    @APIParam(required = false,
            validValues = {"Shell","Python","Perl","Bat","Powershell"})
    private String scriptType;
    /**
     * Accepts 0 through 86400 inclusive; because the field is an Integer, null means no new
     * timeout is sent.
     */
    @APIParam(required = false,
            numberRange = {0L, 86400L})
    private Integer scriptTimeout;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getScriptContent() {
        return scriptContent;
    }

    public void setScriptContent(String scriptContent) {
        this.scriptContent = scriptContent;
    }

    public String getRenderParams() {
        return renderParams;
    }

    public void setRenderParams(String renderParams) {
        this.renderParams = renderParams;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getScriptType() {
        return scriptType;
    }

    public void setScriptType(String scriptType) {
        this.scriptType = scriptType;
    }

    public Integer getScriptTimeout() {
        return scriptTimeout;
    }

    public void setScriptTimeout(Integer scriptTimeout) {
        this.scriptTimeout = scriptTimeout;
    }

    public String getEncodingType() {
        return encodingType;
    }

    public void setEncodingType(String encodingType) {
        this.encodingType = encodingType;
    }
}
