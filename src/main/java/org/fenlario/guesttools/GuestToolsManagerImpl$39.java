/*
 * Error handler for the flow chain. On a flow failure, handle runs the thread-context before
 * advice and then the async-backup around advice. Through a closure it reaches the body, which
 * passes the error code unchanged to the caller's completion.
 */
package org.fenlario.guesttools;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;

class GuestToolsManagerImpl$39 extends FlowErrorHandler {

	GuestToolsManagerImpl$39(GuestToolsManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, Completion completion) {
		super(backup, backups);
		this.manager = manager;
		this.completion = completion;
		// Passes the fully built handler to HasThreadContextAspect's after advice once its fields
		// are set.
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	public void handle(final ErrorCode errCode, final Map data) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this, new GuestToolsManagerImpl$39$AjcClosure1(new Object[]{this, errCode, data}));
	}

	/**
	 * The flow data is not read; only the error code reaches the completion.
	 */
	static final void handle_aroundBody0(GuestToolsManagerImpl$39 self, ErrorCode errCode, Map data) {
		self.completion.fail(errCode);
	}

	private final Completion completion;

	final GuestToolsManagerImpl manager;
}
