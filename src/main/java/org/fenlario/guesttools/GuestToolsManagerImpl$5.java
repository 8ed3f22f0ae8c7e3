/*
 * Flow step that turns the filled bundles into stored rows, VM by VM in list order, then advances
 * the trigger. For each UUID it loads the GuestToolsStateVO or builds a new one and maps each
 * agent's event to a state string. It then inserts new rows and updates existing ones, queuing a
 * separate repair for existing rows. It never calls fail, so a write step that returns normally
 * always leads to the done handler.
 */
package org.fenlario.guesttools;

import java.util.List;
import java.util.Map;

import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

/**
 * Last step of a state update: writes each VM's bundle into its GuestToolsStateVO. A noOperation
 * event keeps the stored state and version. A new row takes the reported OS type and platform; an
 * existing one has them repaired in its own task.
 */
class GuestToolsManagerImpl$5 extends NoRollbackFlow {
    /**
     * Set once in the constructor from the message's VM UUID.
     */
    String __name__;
    final GuestToolsManagerImpl this$0;
    private final List val$vmInstanceUuidList;
    private final Map val$bundles;

    GuestToolsManagerImpl$5(GuestToolsManagerImpl manager, UpdateGuestToolsStateMsg msg, List vmInstanceUuidList, Map bundles) {
        this.this$0 = manager;
        this.val$vmInstanceUuidList = vmInstanceUuidList;
        this.val$bundles = bundles;
        // A host-wide update has a null VM UUID in its message, so its step is named
        // write-guest-tools-state-null.
        this.__name__ = String.format("write-guest-tools-state-%s", msg.getVmInstanceUuid());
    }

    public void run(FlowTrigger trigger, Map data) {
        for (Object uuid : this.val$vmInstanceUuidList) {
            String vmUuid = (String) uuid;
            // guestToolsStateDoUpdate filled bundles with one entry per UUID of this same list
            // before the chain started.
            GuestToolsManagerImpl.GuestToolsInfoBundle bundle = (GuestToolsManagerImpl.GuestToolsInfoBundle) this.val$bundles.get(vmUuid);
            GuestToolsStateVO vo = this.this$0.dbf.findByUuid(vmUuid, GuestToolsStateVO.class);
            // created is remembered because it decides between persist and update, and whether the
            // repair is queued.
            boolean created = vo == null;
            if (created) {
                vo = new GuestToolsStateVO();
                vo.setUuid(vmUuid);
                vo.setOsType(bundle.osType);
                vo.setPlatform(bundle.platform);
            }
            if (bundle.zEvent != GuestToolsZWatchStateEvent.noOperation) {
                // A started event gives RUNNING; any other event except noOperation gives
                // NOT_RUNNING. The bundle's version is copied with the state, so a stopped agent
                // with a null version clears the stored version.
                vo.setZwatchState((bundle.zEvent == GuestToolsZWatchStateEvent.started ? GuestToolsAgentStatus.RUNNING : GuestToolsAgentStatus.NOT_RUNNING).toString());
                vo.setZwatchVersion(bundle.zwatchVersion);
            }
            if (bundle.qgaEvent != GuestToolsQgaStateEvent.noOperation) {
                // The same mapping holds for qga: started gives RUNNING, stopped gives
                // NOT_RUNNING, and the qga version goes along with the state.
                vo.setQgaState((bundle.qgaEvent == GuestToolsQgaStateEvent.started ? GuestToolsAgentStatus.RUNNING : GuestToolsAgentStatus.NOT_RUNNING).toString());
                vo.setQgaVersion(bundle.qgaVersion);
            }
            if (created) {
                this.this$0.dbf.persist(vo);
            } else {
                this.this$0.dbf.update(vo);
                // The repair is queued only for an existing row whose qga event was not
                // noOperation. It runs as its own chain task, so this loop does not wait for it.
                if (bundle.qgaEvent != GuestToolsQgaStateEvent.noOperation) {
                    this.this$0.repairGuestToolsOsTypeAndPlatform(vmUuid, bundle.osType, bundle.platform);
                }
            }
            // The log shows the row's state after this round, so a noOperation agent still shows
            // its old stored state and version.
            GuestToolsManagerImpl.logger.debug(String.format("guest tools state of vm[uuid:%s]: zwatch %s %s, qga %s %s",
                    vmUuid, vo.getZwatchState(), vo.getZwatchVersion(), vo.getQgaState(), vo.getQgaVersion()));
        }
        // next runs after the loop even for an empty list, so a host with no VMs still reaches the
        // done handler with an empty result.
        trigger.next();
    }
}
