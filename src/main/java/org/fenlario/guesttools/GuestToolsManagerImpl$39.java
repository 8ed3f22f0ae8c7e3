package org.fenlario.guesttools;

/**
 * Error handler for the chain. It forwards the error code unchanged to the caller's completion,
 * and the data is unused.
 */
class GuestToolsManagerImpl$39 extends org.fenlario.header.core.workflow.FlowErrorHandler {

	GuestToolsManagerImpl$39(GuestToolsManagerImpl manager, org.fenlario.header.core.AsyncBackup backup, org.fenlario.header.core.AsyncBackup[] backups, org.fenlario.header.core.Completion completion) {
		super(backup, backups);
		this.manager = manager;
		this.completion = completion;
		org.fenlario.header.HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	public void handle(final org.fenlario.header.errorcode.ErrorCode errCode, final java.util.Map data) {
		org.fenlario.guesttools.GuestToolsManagerImpl$39$AjcClosure1 closure = new org.fenlario.guesttools.GuestToolsManagerImpl$39$AjcClosure1(new Object[]{
				this,
				errCode,
				data
		});

		// The thread context is set before the async-backup wrapper runs the body.
		org.fenlario.core.aspect.SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
		org.fenlario.core.aspect.AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this, closure);
	}

	static final void handle_aroundBody0(org.fenlario.guesttools.GuestToolsManagerImpl$39 self, org.fenlario.header.errorcode.ErrorCode errCode, java.util.Map data) {
		self.completion.fail(errCode);
	}

	private final org.fenlario.header.core.Completion completion;

	final org.fenlario.guesttools.GuestToolsManagerImpl manager;
}
