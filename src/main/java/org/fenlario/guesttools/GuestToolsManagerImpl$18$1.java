/*
 * Handles the result of the backend's metrics routing status query inside a flow step. success and
 * fail restore the thread context, pass through the async backup advice and then the single-call
 * completion advice, and reach successBody0 or failBody4. On success the status map is logged and
 * merged into the reply's features; on failure it is only logged as a warning. Both paths call the
 * flow trigger's next(), so a failed status query does not stop the flow.
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.vm.VmInstanceVO;

class GuestToolsManagerImpl$18$1 extends ReturnValueCompletion<Map<String, String>> {
    final GuestToolsManagerImpl$18 outer;
    private final GetVmGuestToolsInfoReply reply;
    /**
     * The trigger that both bodies advance; neither body calls a failure path on it.
     */
    private final FlowTrigger trigger;
    private final VmInstanceVO vm;

    GuestToolsManagerImpl$18$1(GuestToolsManagerImpl$18 outer,AsyncBackup backup, AsyncBackup[] backups, final GetVmGuestToolsInfoReply reply,final FlowTrigger trigger,final VmInstanceVO vm) {
        super(backup, backups);
        this.outer = outer;
        this.reply = reply;
        this.trigger = trigger;
        this.vm = vm;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(Map<String, String> debugResults) {
        // restore the thread context, then run the body under the async backup advice
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new GuestToolsManagerImpl$18$1$AjcClosure3(new Object[]{this, debugResults}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        // restore the thread context, then run the body under the async backup advice
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, new GuestToolsManagerImpl$18$1$AjcClosure7(new Object[]{this, errorCode}));
    }

    /**
     * The map is logged before it is merged. putAll overwrites same-named keys, so a status entry
     * "x" replaces any "x" feature already in the reply.
     */
    static final void successBody0(GuestToolsManagerImpl$18$1 completion, Map debugResults) {
        completion.outer.printVmMetricsRoutingStatus(debugResults);
        completion.reply.getFeatures().putAll(debugResults);
        completion.trigger.next();
    }

    /**
     * Entered through AjcClosure3; successBody0 is reached only through the single-call completion
     * advice, using AjcClosure1.
     */
    static final void successBody2(GuestToolsManagerImpl$18$1 completion, Map debugResults) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(completion, new GuestToolsManagerImpl$18$1$AjcClosure1(new Object[]{completion, debugResults}));
    }

    /**
     * The error appears only in the log. The reply keeps its features and gets no error, and the
     * flow continues.
     */
    static final void failBody4(GuestToolsManagerImpl$18$1 completion, ErrorCode errorCode) {
        GuestToolsManagerImpl.logger.warn(String.format("failed to get vm metrics routing status from vm[uuid:%s]: %s", completion.vm.getUuid(), errorCode));
        completion.trigger.next();
    }

    /**
     * Entered through AjcClosure7; failBody4 is reached only through the single-call completion
     * advice, using AjcClosure5.
     */
    static final void failBody6(GuestToolsManagerImpl$18$1 completion, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(completion, new GuestToolsManagerImpl$18$1$AjcClosure5(new Object[]{completion, errorCode}));
    }
}
