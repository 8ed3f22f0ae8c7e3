/*
 * Bus callback that turns the host agent's guest-tools state reply into per-VM info bundles. A
 * failed bus reply or a failed agent response marks every listed VM's bundle as having no QGA
 * operation. Otherwise each VM takes its own entry from the response's states map. Every branch
 * ends with a single trigger.next, so a failed QGA query never fails the flow chain.
 */
package org.fenlario.guesttools;

import java.util.List;
import java.util.Map;

import org.fenlario.compute.host.MevocoKVMAgentCommands;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.message.MessageReply;
import org.fenlario.kvm.KVMHostAsyncHttpCallReply;

class GuestToolsManagerImpl$4$1 extends CloudBusCallBack {

	final GuestToolsManagerImpl$4 flow;

	/**
	 * Holds the same VM uuids that were sent in the command. Each uuid is used as a key into both
	 * the states map and bundles.
	 */
	private final List vmInstanceUuidList;
	private final Map bundles;
	private final UpdateGuestToolsStateMsg msg;
	private final FlowTrigger trigger;

	GuestToolsManagerImpl$4$1(GuestToolsManagerImpl$4 flow, AsyncBackup backup, AsyncBackup[] backups, List vmInstanceUuidList, Map bundles, UpdateGuestToolsStateMsg msg, FlowTrigger trigger) {
		super(backup, backups);
		this.flow = flow;
		this.vmInstanceUuidList = vmInstanceUuidList;
		this.bundles = bundles;
		this.msg = msg;
		this.trigger = trigger;
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	public void run(MessageReply reply) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new GuestToolsManagerImpl$4$1$AjcClosure1(new Object[]{this, reply}));
	}

	static final void run_aroundBody0(GuestToolsManagerImpl$4$1 self, MessageReply reply) {
		// Bus-level failure: no response body can be read, so all bundles are downgraded.
		if (!reply.isSuccess()) {
			self.vmInstanceUuidList.forEach(vmUuid -> {
				GuestToolsManagerImpl.GuestToolsInfoBundle.makeNoQgaOperationBundle((GuestToolsManagerImpl.GuestToolsInfoBundle) self.bundles.get(vmUuid));
				// The log names the message's VM uuid, not the vmUuid of the current loop step.
				GuestToolsManagerImpl.logger.debug(String.format("get vm[uuid:%s] qga state failed %s", self.msg.getVmInstanceUuid(), reply.getMessageName()));
			});

			self.trigger.next();
			return;
		}

		// Past the bus check, the reply is an async HTTP call reply whose body decodes into
		// GuestToolsStateResp.
		KVMHostAsyncHttpCallReply r = reply.castReply();
		MevocoKVMAgentCommands.GuestToolsStateResp ret = r.toResponse(MevocoKVMAgentCommands.GuestToolsStateResp.class);
		// The agent answered but reported failure, so every VM is downgraded exactly as in the
		// bus-failure branch.
		if (!ret.isSuccess()) {
			self.vmInstanceUuidList.forEach(vmUuid -> {
				GuestToolsManagerImpl.GuestToolsInfoBundle.makeNoQgaOperationBundle((GuestToolsManagerImpl.GuestToolsInfoBundle) self.bundles.get(vmUuid));
				GuestToolsManagerImpl.logger.debug(String.format("get vm[uuid:%s] qga state failed %s", self.msg.getVmInstanceUuid(), reply.getMessageName()));
			});

			self.trigger.next();
			return;
		}

		self.vmInstanceUuidList.forEach((vmUuid) -> {
			// A VM that the agent left out of the states map gets null here, and the next step
			// handles it.
			MevocoKVMAgentCommands.GuestToolsState state = ret.getStates().get(vmUuid);

			// Only this VM is downgraded; the other VMs in the list are still filled from their
			// own states.
			if (state == null){
				GuestToolsManagerImpl.logger.debug(String.format("get vm[uuid:%s] qga state failed, state is null", vmUuid));
				GuestToolsManagerImpl.GuestToolsInfoBundle.makeNoQgaOperationBundle((GuestToolsManagerImpl.GuestToolsInfoBundle) self.bundles.get(vmUuid));
			} else {
				GuestToolsManagerImpl.GuestToolsInfoBundle bundle = (GuestToolsManagerImpl.GuestToolsInfoBundle)self.bundles.get(vmUuid);
				// The event is derived by the manager from the VM uuid and its state. The
				// remaining fields are copied straight from the state.
				bundle.qgaEvent = self.flow.manager.getGuestToolsEventByState((String) vmUuid, state);
				bundle.osType = state.getOsType();
				bundle.platform = state.getPlatForm();
				bundle.qgaVersion = state.getVersion();
			}
		});
		self.trigger.next();
	}
}
