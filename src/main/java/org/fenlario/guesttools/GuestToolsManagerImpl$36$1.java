/*
 * Callback for the hypervisor query in the get-vm-guest-tools-info-from-hypervisor flow. Both
 * outcomes advance the flow trigger, so a failed query never fails the chain. Success records the
 * reported version in the shared flow data, while failure only logs a warning. Each public entry
 * runs the thread-context before advice and then passes through two nested around advices,
 * async-backup outside and single-call inside. Closure objects carry the call from each advice to
 * the next static body method.
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.guesttools.kvm.GuestToolsKvmCommands;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.vm.VmInstanceInventory;

class GuestToolsManagerImpl$36$1 extends ReturnValueCompletion<GuestToolsKvmCommands.GetVmGuestToolsInfoRsp> {

	final GuestToolsManagerImpl$36 flow;

	/**
	 * Flow data map shared with the later flows of the same chain; the success body writes into
	 * it.
	 */
	private final Map data;
	private final FlowTrigger trigger;
	/**
	 * Used only to name the VM in the failure warning.
	 */
	private final VmInstanceInventory inv;

	GuestToolsManagerImpl$36$1(GuestToolsManagerImpl$36 flow, AsyncBackup backup, AsyncBackup[] backups, Map data, FlowTrigger trigger, VmInstanceInventory inv) {
		super(backup, backups);
		this.flow = flow;
		this.data = data;
		this.trigger = trigger;
		this.inv = inv;
		// Hands the new instance to HasThreadContextAspect's after advice, which runs only once
		// every field has been assigned.
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	@Override
	public void success(GuestToolsKvmCommands.GetVmGuestToolsInfoRsp rsp) {
		// the body runs through the async-backup aspect, then the single-call aspect
		// The thread context is set before the async-backup wrapper runs, so the body sees it.
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new GuestToolsManagerImpl$36$1$AjcClosure3(new Object[]{this, rsp}));
	}

	/**
	 * Innermost success body, reached through Closure3, then success_aroundBody2, then Closure1.
	 */
	static final void success_aroundBody0(GuestToolsManagerImpl$36$1 self, GuestToolsKvmCommands.GetVmGuestToolsInfoRsp rsp) {
    	// The check-guest-tools-info flow reads this "version" key. The failure path never writes
    	// it, so that flow then sees null, and it also sees null if the response carries no
    	// version.
    	self.data.put("version", rsp.getVersion());
        self.trigger.next();
	}
	/**
	 * Middle layer that wraps the real success body in the single-call advice.
	 */
	static final void success_aroundBody2(GuestToolsManagerImpl$36$1 self, GuestToolsKvmCommands.GetVmGuestToolsInfoRsp rsp) {
		CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self, new GuestToolsManagerImpl$36$1$AjcClosure1(new Object[]{self, rsp}));
	}

	@Override
	public void fail(ErrorCode errorCode) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, new GuestToolsManagerImpl$36$1$AjcClosure7(new Object[]{this, errorCode}));
	}

	/**
	 * Innermost failure body. The error code is not used; the flow continues as if the query had
	 * returned no version.
	 */
	static final void fail_aroundBody4(GuestToolsManagerImpl$36$1 self, ErrorCode errorCode) {
		GuestToolsManagerImpl.logger.warn(String.format("failed to get guest tools info from vm[uuid:%s] before it's stopped", self.inv.getUuid()));
        self.trigger.next();
	}
	/**
	 * Middle layer that wraps the real failure body in the single-call advice.
	 */
	static final void fail_aroundBody6(GuestToolsManagerImpl$36$1 self, ErrorCode errorCode) {
		CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(self, new GuestToolsManagerImpl$36$1$AjcClosure5(new Object[]{self, errorCode}));
	}
}
