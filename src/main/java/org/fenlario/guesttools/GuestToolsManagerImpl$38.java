package org.fenlario.guesttools;

import org.fenlario.header.core.Completion;

/**
 * Done handler for the chain. It reports success to the caller's completion and ignores the flow
 * data.
 */
class GuestToolsManagerImpl$38 extends org.fenlario.header.core.workflow.FlowDoneHandler {
    GuestToolsManagerImpl$38(GuestToolsManagerImpl manager, org.fenlario.header.core.AsyncBackup backup, org.fenlario.header.core.AsyncBackup[] backups, org.fenlario.header.core.Completion completion) {
        super(backup, backups);
        this.manager = manager;
        this.completion = completion;
        org.fenlario.header.HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(final java.util.Map data) {
        org.fenlario.guesttools.GuestToolsManagerImpl$38$AjcClosure1 closure = new org.fenlario.guesttools.GuestToolsManagerImpl$38$AjcClosure1(new Object[]{
                this, data
            });

        // The thread context is set before the async-backup wrapper runs the body.
        org.fenlario.core.aspect.SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        org.fenlario.core.aspect.AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, closure);
    }

    static final void handle_aroundBody0(org.fenlario.guesttools.GuestToolsManagerImpl$38 self, java.util.Map data) {
        self.completion.success();
    }

    private final Completion completion;
    final org.fenlario.guesttools.GuestToolsManagerImpl manager;
}
