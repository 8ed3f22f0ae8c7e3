package org.fenlario.guesttools;

import org.fenlario.core.aspect.CompletionSingleCallAspect;

/**
 * Completion for the guest tools info query. Both success and failure call trigger.next(), so a
 * failed query never fails the flow chain.
 */
class GuestToolsManagerImpl$36$1 extends org.fenlario.header.core.ReturnValueCompletion<org.fenlario.guesttools.kvm.GuestToolsKvmCommands.GetVmGuestToolsInfoRsp> {

	final org.fenlario.guesttools.GuestToolsManagerImpl$36 flow;

	private final java.util.Map data;
	private final org.fenlario.header.core.workflow.FlowTrigger trigger;
	private final org.fenlario.header.vm.VmInstanceInventory inv;

	GuestToolsManagerImpl$36$1(org.fenlario.guesttools.GuestToolsManagerImpl$36 flow, org.fenlario.header.core.AsyncBackup backup, org.fenlario.header.core.AsyncBackup[] backups, java.util.Map data, org.fenlario.header.core.workflow.FlowTrigger trigger, org.fenlario.header.vm.VmInstanceInventory inv) {
		super(backup, backups);
		this.flow = flow;
		this.data = data;
		this.trigger = trigger;
		this.inv = inv;
		// Registers with the thread-context aspect only after all fields are set.
		org.fenlario.header.HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	@Override
	public void success(org.fenlario.guesttools.kvm.GuestToolsKvmCommands.GetVmGuestToolsInfoRsp rsp) {
		// the body runs through the async-backup aspect, then the single-call aspect
		org.fenlario.guesttools.GuestToolsManagerImpl$36$1$AjcClosure3 closure = new org.fenlario.guesttools.GuestToolsManagerImpl$36$1$AjcClosure3(new Object[]{
				this,
				rsp
			});

		// The thread context is set before the async-backup wrapper runs, so the body sees it.
		org.fenlario.core.aspect.SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
		org.fenlario.core.aspect.AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, closure);
	}

	static final void success_aroundBody0(org.fenlario.guesttools.GuestToolsManagerImpl$36$1 self, org.fenlario.guesttools.kvm.GuestToolsKvmCommands.GetVmGuestToolsInfoRsp rsp) {
    	// Stores the version under "version", the key check-guest-tools-info reads. A null version
    	// makes that flow skip the tag update.
    	self.data.put("version", rsp.getVersion());
        self.trigger.next();
	}
	static final void success_aroundBody2(org.fenlario.guesttools.GuestToolsManagerImpl$36$1 self, org.fenlario.guesttools.kvm.GuestToolsKvmCommands.GetVmGuestToolsInfoRsp rsp) {
		// This is the innermost layer, so the single-call aspect wraps the real body directly.
		CompletionSingleCallAspect aspectOf = CompletionSingleCallAspect.aspectOf();
		org.fenlario.guesttools.GuestToolsManagerImpl$36$1$AjcClosure1 closure = new org.fenlario.guesttools.GuestToolsManagerImpl$36$1$AjcClosure1(new Object[]{self, rsp});
		aspectOf.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self, closure);
	}

	@Override
	public void fail(org.fenlario.header.errorcode.ErrorCode errorCode) {

		org.fenlario.guesttools.GuestToolsManagerImpl$36$1$AjcClosure7 closure = new org.fenlario.guesttools.GuestToolsManagerImpl$36$1$AjcClosure7(new Object[]{
				this,
				errorCode
			});

		org.fenlario.core.aspect.SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
		org.fenlario.core.aspect.AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, closure);
	}

	static final void fail_aroundBody4(org.fenlario.guesttools.GuestToolsManagerImpl$36$1 self, org.fenlario.header.errorcode.ErrorCode errorCode) {
		// A failure is only logged. No "version" is stored, so the next flow skips the tag update
		// and passes null to the backend check.
		GuestToolsManagerImpl.logger.warn(String.format("failed to get guest tools info from vm[uuid:%s] before it's stopped", self.inv.getUuid()));
        self.trigger.next();
	}
	static final void fail_aroundBody6(org.fenlario.guesttools.GuestToolsManagerImpl$36$1 self, org.fenlario.header.errorcode.ErrorCode errorCode) {
		CompletionSingleCallAspect aspectOf = CompletionSingleCallAspect.aspectOf();
		org.fenlario.guesttools.GuestToolsManagerImpl$36$1$AjcClosure5 closure = new org.fenlario.guesttools.GuestToolsManagerImpl$36$1$AjcClosure5(new Object[]{self, errorCode});
		aspectOf.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(self, closure);
	}
}
