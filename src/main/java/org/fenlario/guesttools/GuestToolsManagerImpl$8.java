/*
 * Runs one guest-tools state update as a chain task. Its sync signature is derived from the VM
 * instance UUID. run applies thread-context before-advice and then backup around advice, and the
 * resumed body wraps log-safe advice around the work. The work calls guestToolsStateDoUpdate,
 * hands the resulting inventories or error to the caller's completion, and then advances the
 * chain. The manager, message and completion are fixed at construction and shared by every later
 * step.
 */
package org.fenlario.guesttools;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class GuestToolsManagerImpl$8 extends ChainTask {
    final GuestToolsManagerImpl manager;
    private final UpdateGuestToolsStateMsg msg;
    /**
     * This is the caller's completion. It receives an UpdateGuestToolsStateReply on success or the
     * bare error code on failure.
     */
    private final ReturnValueCompletion completion;

    GuestToolsManagerImpl$8(GuestToolsManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, UpdateGuestToolsStateMsg msg, final ReturnValueCompletion completion) {
        super(backup, backups);

        this.manager = manager;
        this.msg = msg;
        this.completion = completion;

        // woven after-construction advice
        try {
            // The finally block makes the PassMaskWordsAspect advice run even if the
            // thread-context advice throws.
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    @Override
    public String getSyncSignature() {
        // Updates for the same VM instance produce the same signature, and updates for different
        // VMs produce different ones.
        return manager.guestToolsStateUpdateSync(msg.getVmInstanceUuid());
    }

    @Override
    public void run(SyncTaskChain chain) {
        // Thread-context advice runs first. The backup around advice then receives a closure
        // holding this task at index 0 and the chain at index 1, and the closure relies on those
        // positions.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new GuestToolsManagerImpl$8$AjcClosure3(new Object[]{this, chain}));
    }

    @Override
    public String getName() {
        return manager.GUEST_TOOL_STATE_WITHOUT_HOST_QUEUE;
    }

    /**
     * The reply is created before the asynchronous call. Whichever callback fires then fills it
     * in, with the inventories on success or the error on failure.
     */
    static final void run_aroundBody0(GuestToolsManagerImpl$8 task, SyncTaskChain chain) {
        UpdateGuestToolsStateReply reply = new UpdateGuestToolsStateReply();
        task.manager.guestToolsStateDoUpdate(task.msg, new ReturnValueCompletion<List<GuestToolsStateInventory>>(chain, new AsyncBackup[0]) {
            @Override
            public void success(List<GuestToolsStateInventory> returnValue) {
                reply.setInventories(returnValue);
                task.completion.success(reply);
                // The chain is advanced on both the success and the failure path, and only after
                // the caller's completion has been notified.
                chain.next();
            }

            @Override
            public void fail(ErrorCode errorCode) {
                reply.setError(errorCode);
                task.completion.fail(errorCode);
                chain.next();
            }
        });
    }

    static final void run_aroundBody2(GuestToolsManagerImpl$8 task, SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task,
                new GuestToolsManagerImpl$8$AjcClosure1(new Object[]{task, chain}));
    }
}
