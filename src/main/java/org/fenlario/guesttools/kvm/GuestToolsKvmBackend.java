package org.fenlario.guesttools.kvm;

import java.util.Map;
import java.util.Set;

import org.fenlario.compute.host.MevocoKVMAgentCommands;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.guesttools.GuestToolsHypervisorBackend;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.tag.PatternedSystemTag;
import org.fenlario.header.vm.VmInstanceInventory;
import org.fenlario.kvm.KVMHostAsyncHttpCallMsg;
import org.fenlario.kvm.KVMHostAsyncHttpCallReply;

/**
 * The guest tools on KVM: each call goes to the agent of the VM's host.
 */
public class GuestToolsKvmBackend implements GuestToolsHypervisorBackend {
    final CloudBus bus;
    final DatabaseFacade dbf;

    public GuestToolsKvmBackend(CloudBus bus, DatabaseFacade dbf) {
        this.bus = bus;
        this.dbf = dbf;
    }

    @Override
    public String getHypervisorType() {
        return "KVM";
    }

    // ---- scripts, commands and files ----

    private <T extends MevocoKVMAgentCommands.AgentResponse> void callGuestAgent(VmInstanceInventory inv, String path, Object cmd, Class<T> rspClass, ReturnValueCompletion<T> completion) {
        KVMHostAsyncHttpCallMsg msg = new KVMHostAsyncHttpCallMsg();
        msg.setHostUuid(inv.getHostUuid());
        msg.setPath(path);
        msg.setCommand(cmd);
        bus.makeTargetServiceIdByResourceUuid(msg, "host", inv.getHostUuid());
        bus.send(msg, new CloudBusCallBack(completion) {
            @Override
            public void run(MessageReply reply) {
                if (!reply.isSuccess()) {
                    completion.fail(reply.getError());
                    return;
                }
                T rsp = reply.<KVMHostAsyncHttpCallReply>castReply().toResponse(rspClass);
                if (!rsp.isSuccess()) {
                    completion.fail(Platform.operr("the agent of host[uuid:%s] failed on vm[uuid:%s]: %s", inv.getHostUuid(), inv.getUuid(), rsp.getError()));
                    return;
                }
                completion.success(rsp);
            }
        });
    }

    @Override
    public void executeScript(VmInstanceInventory inv, String scriptType, String scriptContent, Integer timeout, String logPath, ReturnValueCompletion<GuestToolsKvmCommands.ExecuteScriptRsp> completion) {
        GuestToolsKvmCommands.ExecuteScriptCmd cmd = new GuestToolsKvmCommands.ExecuteScriptCmd();
        cmd.setVmInstanceUuid(inv.getUuid());
        cmd.setScriptType(scriptType);
        cmd.setScriptContent(scriptContent);
        cmd.setScriptTimeout(timeout);
        cmd.setLogPath(logPath);
        callGuestAgent(inv, GuestToolsKvmCommands.EXECUTE_SCRIPT_PATH, cmd, GuestToolsKvmCommands.ExecuteScriptRsp.class, completion);
    }

    @Override
    public void executeCommand(VmInstanceInventory inv, String command, Integer timeout, ReturnValueCompletion<GuestToolsKvmCommands.ExecuteScriptRsp> completion) {
        GuestToolsKvmCommands.ExecuteCommandCmd cmd = new GuestToolsKvmCommands.ExecuteCommandCmd();
        cmd.setVmInstanceUuid(inv.getUuid());
        cmd.setCommand(command);
        cmd.setCommandTimeout(timeout);
        callGuestAgent(inv, GuestToolsKvmCommands.EXECUTE_COMMAND_PATH, cmd, GuestToolsKvmCommands.ExecuteScriptRsp.class, completion);
    }

    @Override
    public void uploadFile(VmInstanceInventory inv, String fileContent, String remotePath, Completion completion) {
        GuestToolsKvmCommands.UploadFileCmd cmd = new GuestToolsKvmCommands.UploadFileCmd();
        cmd.setVmInstanceUuid(inv.getUuid());
        cmd.setFileContent(fileContent);
        cmd.setRemotePath(remotePath);
        callGuestAgent(inv, GuestToolsKvmCommands.UPLOAD_FILE_PATH, cmd, MevocoKVMAgentCommands.AgentResponse.class,
                new ReturnValueCompletion<MevocoKVMAgentCommands.AgentResponse>(completion) {
                    @Override
                    public void success(MevocoKVMAgentCommands.AgentResponse rsp) {
                        completion.success();
                    }

                    @Override
                    public void fail(ErrorCode errorCode) {
                        completion.fail(errorCode);
                    }
                });
    }

    // ---- guest tools state and info ----

    @Override
    public void getVmGuestToolsInfo(VmInstanceInventory inv, boolean readMetricOnly, ReturnValueCompletion<GuestToolsKvmCommands.GetVmGuestToolsInfoRsp> completion) {
        completion.fail(Platform.operr("not joined yet"));
    }

    @Override
    public void getVmMetricsRoutingStatus(VmInstanceInventory inv, Set<String> debugItems, ReturnValueCompletion<Map<String, String>> completion) {
        completion.fail(Platform.operr("not joined yet"));
    }

    @Override
    public void checkGuestToolsInfoBeforeVmStop(VmInstanceInventory inv, String version) {
    }

    // ---- guest tools ISO ----

    static final PatternedSystemTag HOST_GUEST_TOOLS = new PatternedSystemTag("guestTools");

    @Override
    public void attachGuestToolsIsoToVm(VmInstanceInventory inv, Completion completion) {
        callGuestToolsIsoAgent(inv.getHostUuid(), GuestToolsKvmCommands.ATTACH_GUEST_TOOLS_ISO_PATH, inv.getUuid(), null, completion);
    }

    @Override
    public void detachGuestToolsIsoFromVm(VmInstanceInventory inv, Completion completion) {
        callGuestToolsIsoAgent(inv.getHostUuid(), GuestToolsKvmCommands.DETACH_GUEST_TOOLS_ISO_PATH, inv.getUuid(), null, completion);
    }

    @Override
    public void updateHostGuestToolsTag(String hostUuid, String version) {
        HOST_GUEST_TOOLS.recreateTag(hostUuid, version);
    }

    @Override
    public void downloadGuestToolsIsoToHost(String hostUuid, String version, Completion completion) {
        callGuestToolsIsoAgent(hostUuid, GuestToolsKvmCommands.DOWNLOAD_GUEST_TOOLS_ISO_PATH, null, version, completion);
    }

    private void callGuestToolsIsoAgent(String hostUuid, String path, String vmUuid, String version, Completion completion) {
        GuestToolsKvmCommands.GuestToolsIsoCmd cmd = new GuestToolsKvmCommands.GuestToolsIsoCmd();
        cmd.setHostUuid(hostUuid);
        cmd.setVmInstanceUuid(vmUuid);
        cmd.setVersion(version);
        KVMHostAsyncHttpCallMsg msg = new KVMHostAsyncHttpCallMsg();
        msg.setHostUuid(hostUuid);
        msg.setPath(path);
        msg.setCommand(cmd);
        bus.makeTargetServiceIdByResourceUuid(msg, "host", hostUuid);
        bus.send(msg, new CloudBusCallBack(completion) {
            @Override
            public void run(MessageReply reply) {
                if (!reply.isSuccess()) {
                    completion.fail(reply.getError());
                    return;
                }
                GuestToolsKvmCommands.GuestToolsIsoRsp rsp = ((KVMHostAsyncHttpCallReply) reply.castReply()).toResponse(GuestToolsKvmCommands.GuestToolsIsoRsp.class);
                if (rsp.isSuccess()) {
                    completion.success();
                } else {
                    completion.fail(Platform.operr("%s on host[uuid:%s] failed: %s", path, hostUuid, rsp.getError()));
                }
            }
        });
    }

    // ---- network config and custom specifications ----
}
