/*
 * Done handler of the state update flow. handle sets thread context and runs through
 * AsyncBackupAspect's around advice via GuestToolsManagerImpl$6$AjcClosure1. The body,
 * handle_aroundBody0, reloads each UUID's GuestToolsStateVO and passes the inventories to the
 * completion's success. The flow data map is not read.
 */
package org.fenlario.guesttools;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowDoneHandler;

/**
 * Flow-done handler of a state update: hands the stored states of the updated VMs, in list order,
 * to the caller's completion.
 */
class GuestToolsManagerImpl$6 extends FlowDoneHandler {
    final GuestToolsManagerImpl this$0;
    private final ReturnValueCompletion val$completion;
    /**
     * The same list the flow steps walked, so the result follows the order in which the VMs were
     * gathered.
     */
    private final List val$vmInstanceUuidList;

    GuestToolsManagerImpl$6(GuestToolsManagerImpl this$0, AsyncBackup backup, AsyncBackup[] backups, ReturnValueCompletion completion, List vmInstanceUuidList) {
        super(backup, backups);
        this.this$0 = this$0;
        this.val$completion = completion;
        this.val$vmInstanceUuidList = vmInstanceUuidList;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, new GuestToolsManagerImpl$6$AjcClosure1(new Object[]{this, data}));
    }

    static final void handle_aroundBody0(GuestToolsManagerImpl$6 ajc$this, Map data) {
        // The rows are read again from the database rather than taken from the bundles, so the
        // result is what the write step stored. Example: for VMs a, b and c where b has no row,
        // the result holds the states of a and c in that order.
        List<GuestToolsStateVO> vos = (List<GuestToolsStateVO>) ajc$this.val$vmInstanceUuidList.stream()
                .map(uuid -> ajc$this.this$0.dbf.findByUuid((String) uuid, GuestToolsStateVO.class))
                .filter(Objects::nonNull).collect(Collectors.toList());
        // An empty list, or one where no VM has a row, still reports success with an empty
        // inventory list.
        ajc$this.val$completion.success(GuestToolsStateInventory.valueOf(vos));
    }
}
