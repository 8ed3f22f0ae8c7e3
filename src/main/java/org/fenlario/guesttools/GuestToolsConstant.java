package org.fenlario.guesttools;

import org.fenlario.header.tag.PatternedSystemTag;

public interface GuestToolsConstant {
    /**
     * The guest tools version of a VM, or the guest tools ISO version of a host.
     */
    PatternedSystemTag GUEST_TOOLS_TAG = new PatternedSystemTag("guestTools");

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
