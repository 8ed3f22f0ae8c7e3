// Stand-in of the management node's Platform: error factories and this node's id.
package org.fenlario.core;

import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.Message;

public class Platform {
    private static final String managementServerId = Message.uuid();

    public static ErrorCode err(String code, String fmt, Object... args) {
        String details = args == null || args.length == 0 ? fmt : String.format(fmt, args);
        return new ErrorCode(code, details, details);
    }

    public static ErrorCode operr(String fmt, Object... args) {
        return err("SYS.1006", fmt, args);
    }

    public static ErrorCode argerr(String fmt, Object... args) {
        return err("SYS.1007", fmt, args);
    }

    public static String getManagementServerId() {
        return managementServerId;
    }
}
