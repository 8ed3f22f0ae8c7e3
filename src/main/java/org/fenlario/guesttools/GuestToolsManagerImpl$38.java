/*
 * Done handler for the flow chain. When the flows finish, handle runs the thread-context before
 * advice and then the async-backup around advice. Through a closure it reaches the body, which
 * reports success to the caller's completion and ignores the flow data.
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowDoneHandler;

class GuestToolsManagerImpl$38 extends FlowDoneHandler {
    GuestToolsManagerImpl$38(GuestToolsManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, Completion completion) {
        super(backup, backups);
        this.manager = manager;
        this.completion = completion;
        // Passes the fully built handler to HasThreadContextAspect's after advice once completion
        // and manager are set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(final Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, new GuestToolsManagerImpl$38$AjcClosure1(new Object[]{this, data}));
    }

    /**
     * The map argument is not read. Anything the flows stored in it is dropped here.
     */
    static final void handle_aroundBody0(GuestToolsManagerImpl$38 self, Map data) {
        self.completion.success();
    }

    private final Completion completion;
    final GuestToolsManagerImpl manager;
}
