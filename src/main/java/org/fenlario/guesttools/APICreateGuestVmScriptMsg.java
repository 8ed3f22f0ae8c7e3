/*
 * Defines the POST request that creates a guest VM script, with limits on each field declared
 * through APIParam. The answer is an APICreateGuestVmScriptEvent. As an auditor, the request turns
 * that answer into an audit result keyed by the new script's uuid.
 */
package org.fenlario.guesttools;

import org.springframework.http.HttpMethod;
import org.fenlario.guesttools.codec.CodecType;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APICreateMessage;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.other.APIAuditor;
import org.fenlario.header.rest.RestRequest;

@Action(category = "guest.tools")
@RestRequest(
        path = "/scripts",
        method = HttpMethod.POST,
        responseClass = APICreateGuestVmScriptEvent.class,
        parameterName = "params"
)
public class APICreateGuestVmScriptMsg extends APICreateMessage implements APIAuditor {
    /**
     * The pattern rejects a leading or trailing space. It allows CJK ideographs, ASCII letters,
     * digits, underscore, hyphen, dot, parentheses, colon, plus and whitespace. For example, "my
     * script(1)" passes, while " script" and "a#b" fail.
     */
    @APIParam(minLength = 1, maxLength = 128,
            validRegexValues = "^(?! )[\\u4E00-\\u9FFFa-zA-Z0-9_\\-\\.():+\\s]*(?<! )$")
    private String name;
    @APIParam(required = false, maxLength = 256)
    private String description;

    /**
     * Defaults to the Base64 constant's name, so a request that omits this field declares Base64.
     * Only Base64 and PlainText are accepted.
     */
    @APIParam(required = true, validValues = {"Base64", "PlainText"})
    private String encodingType = CodecType.Base64.name();

    /**
     * At least one character is required, up to 65536.
     */
    @APIParam(minLength = 1, maxLength = 65536)
    private String scriptContent;

    @APIParam(required = false, maxLength = 5120)
    private String renderParams;

    @APIParam(validValues = {"Windows", "Linux"})
    private String platform;

    @APIParam(validValues = {"Shell", "Python", "Perl", "Bat", "Powershell"})
    private String scriptType;

    /**
     * A primitive int, so when the field is absent it keeps 60 rather than null. A given value
     * must lie in 1 to 86400, so 30 passes and 0 is rejected.
     */
    @APIParam(required = false, numberRange = {1, 86400L})
    private int scriptTimeout = 60;

    /**
     * Sample request. encodingType keeps its default.
     */
    public static APICreateGuestVmScriptMsg __example__() {
        APICreateGuestVmScriptMsg msg = new APICreateGuestVmScriptMsg();
        msg.setName("script1");
        msg.setDescription("this is a script");
        msg.setScriptContent("ZWNobyBoZWxsb3dvcmxkCg==");
        msg.setRenderParams("[{\"key\":\"key\",\"value\":\"value\",\"description\":\"description\"}]");
        msg.setPlatform("Linux");
        msg.setScriptType("Shell");
        msg.setScriptTimeout(30);
        return msg;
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

    public int getScriptTimeout() {
        return scriptTimeout;
    }

    public void setScriptTimeout(int scriptTimeout) {
        this.scriptTimeout = scriptTimeout;
    }

    public String getEncodingType() {
        return encodingType;
    }

    public void setEncodingType(String encodingType) {
        this.encodingType = encodingType;
    }

    /**
     * Builds the audit entry once the request has a reply. The resource type is always
     * GuestVmScriptVO.
     */
    @Override
    public Result audit(APIMessage msg, APIEvent rsp) {
        // On failure the uuid stays the empty string, and the reply is neither cast nor read.
        String uuid = "";
        if (rsp.isSuccess()) {
            // This cast is reached only for a successful reply, which is expected to be the create
            // event carrying an inventory.
            APICreateGuestVmScriptEvent evt = (APICreateGuestVmScriptEvent) rsp;
            uuid = evt.getInventory().getUuid();
        }
        return new Result(uuid, GuestVmScriptVO.class);
    }
}
