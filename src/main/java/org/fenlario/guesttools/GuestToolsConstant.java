package org.fenlario.guesttools;

public interface GuestToolsConstant {
    /**
     * Status of an execution record and of its detail rows. A record stays Running until every VM
     * has answered.
     */
    enum ScriptExecuteStatus {
        Running,
        Completed,
        Failed
    }
}
