/*
 * Chain task that pushes a VM's port configuration to the host the VM is on. run goes through the
 * thread-context hook and AsyncBackupAspect to run_aroundBody2, which wraps run_aroundBody0 in
 * LogSafeAspect's around advice. run_aroundBody0 loads the VM and builds a
 * VmPortsConfigSyncOnHypervisorMsg from the ports, plus a hostname and default IP when configured.
 * It sends that message to the host's service. GuestToolsManagerImpl$22$1 handles the answer,
 * replying to the original message and advancing the chain.
 */
package org.fenlario.guesttools;

import java.util.List;

import org.fenlario.compute.vm.VmSystemTags;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.vm.VmInstanceVO;
import org.fenlario.header.vm.VmPortsConfigSyncOnHypervisorMsg;

class GuestToolsManagerImpl$22 extends ChainTask {
    final GuestToolsManagerImpl this$0;
    private final String val$vmUuid;
    private final UpdateVmNetworkConfigMsg val$msg;
    private final UpdateVmNetworkConfigReply val$reply;

    GuestToolsManagerImpl$22(GuestToolsManagerImpl this$0, AsyncBackup backup, AsyncBackup[] backups, String vmUuid, UpdateVmNetworkConfigMsg msg, UpdateVmNetworkConfigReply reply) {
        super(backup, backups);
        this.this$0 = this$0;
        this.val$vmUuid = vmUuid;
        this.val$msg = msg;
        this.val$reply = reply;
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            // The finally block makes the PassMaskWordsAspect hook run even if the thread-context
            // hook throws.
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    public void run(SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new GuestToolsManagerImpl$22$AjcClosure3(new Object[]{this, chain}));
    }

    /**
     * Tasks for one VM share a signature and so share a chain, while other VMs get their own. For
     * example, vmUuid "abc" gives "port-config-sync-for-vm-abc".
     */
    public String getSyncSignature() {
        return String.format("port-config-sync-for-vm-%s", this.val$vmUuid);
    }

    public String getName() {
        return getSyncSignature();
    }

    static final void run_aroundBody0(GuestToolsManagerImpl$22 ajc$this, SyncTaskChain chain) {
        VmInstanceVO vm = ajc$this.this$0.dbf.findByUuid(ajc$this.val$vmUuid, VmInstanceVO.class);
        // Ports are gathered for the message's VM, limited to its listed NIC UUIDs and its HA
        // state, then logged and sent unchanged.
        List ports = ajc$this.this$0.getVmPortsConfig(ajc$this.val$msg.getVmInstanceUuid(), ajc$this.val$msg.getVmNicUuids(), ajc$this.val$msg.getHaState());
        GuestToolsManagerImpl.logger.debug(String.format("get vm[uuid:%s] ports config: %s", ajc$this.val$vmUuid, ports));
        VmPortsConfigSyncOnHypervisorMsg msg = new VmPortsConfigSyncOnHypervisorMsg();
        msg.setPorts(ports);
        msg.setVmInstanceUuid(ajc$this.val$vmUuid);
        // The hostname tag and default IP are attached only when CONFIG_IPADDRESS_WITH_HOSTNAME
        // resolves to true for this VM. Otherwise both stay unset.
        if (ajc$this.this$0.rcf.getResourceConfigValue(GuestToolsGlobalConfig.CONFIG_IPADDRESS_WITH_HOSTNAME, ajc$this.val$vmUuid, Boolean.class).booleanValue()) {
            msg.setHostname(VmSystemTags.HOSTNAME.getTokenByResourceUuid(ajc$this.val$vmUuid, VmSystemTags.HOSTNAME_TOKEN));
            msg.setDefaultIP(ajc$this.this$0.getVmDefaultIp(vm));
        }
        msg.setHostUuid(vm.getHostUuid());
        ajc$this.this$0.bus.makeTargetServiceIdByResourceUuid(msg, "host", vm.getHostUuid());
        // The chain serves both as the callback's backup object and as the chain to release. It is
        // advanced only in the callback, never here.
        ajc$this.this$0.bus.send(msg, new GuestToolsManagerImpl$22$1(ajc$this, chain, new AsyncBackup[0], ajc$this.val$reply, ajc$this.val$msg, chain));
    }

    static final void run_aroundBody2(GuestToolsManagerImpl$22 ajc$this, SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(ajc$this, new GuestToolsManagerImpl$22$AjcClosure1(new Object[]{ajc$this, chain}));
    }
}
