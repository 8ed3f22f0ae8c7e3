// Stand-in of the management node's logger: writes to standard error, debug only with -Dguesttools.debug=true.
package org.fenlario.utils.logging;

public class CLogger {
    private final String name;

    public CLogger(String name) {
        this.name = name;
    }

    private void log(String level, String msg, Throwable t) {
        System.err.printf("%s %s: %s%n", level, name, msg);
        if (t != null) {
            t.printStackTrace();
        }
    }

    public void debug(String msg) {
        if (Boolean.getBoolean("guesttools.debug")) {
            log("DEBUG", msg, null);
        }
    }

    public void info(String msg) {
        log("INFO", msg, null);
    }

    public void warn(String msg) {
        log("WARN", msg, null);
    }

    public void warn(String msg, Throwable t) {
        log("WARN", msg, t);
    }

    public void error(String msg) {
        log("ERROR", msg, null);
    }
}
