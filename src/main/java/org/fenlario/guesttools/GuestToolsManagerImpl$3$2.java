/*
 * Runs when the while loop has finished. It logs any collected causes at debug level and then
 * advances the FlowTrigger, so errors gathered in the loop never fail the flow. Only
 * AsyncBackupAspect wraps done; no thread-context call is made here.
 */
package org.fenlario.guesttools;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCodeList;

class GuestToolsManagerImpl$3$2 extends WhileDoneCompletion {
    final GuestToolsManagerImpl$3 outer;
    private final /* synthetic */ FlowTrigger trigger;

    GuestToolsManagerImpl$3$2(GuestToolsManagerImpl$3 outer, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger) {
        this.outer = outer;
        this.trigger = trigger;
        super(backup, backups);
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void done(ErrorCodeList errorCodeList) {
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this, new GuestToolsManagerImpl$3$2$AjcClosure1(new Object[]{this, errorCodeList}));
    }

    static final void done_aroundBody0(GuestToolsManagerImpl$3$2 ajc$this, ErrorCodeList errorCodeList) {
        // Example: two failed steps give a list of two causes, logged together in one line. An
        // empty list logs nothing.
        if (errorCodeList.getCauses().size() != 0) {
            GuestToolsManagerImpl.logger.debug(String.format("get vm guest tools info failed, %s", errorCodeList.getCauses()));
        }
        // next is reached on both paths, after the optional log line.
        ajc$this.trigger.next();
    }
}
