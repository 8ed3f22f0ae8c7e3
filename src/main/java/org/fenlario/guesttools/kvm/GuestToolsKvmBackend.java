/*
 * Implements the hypervisor backend for the type "KVM". It fills a command from
 * GuestToolsKvmCommands and sends it over the message bus as an async HTTP call to an agent path
 * on a host. Every agent call passes through the generic callAgent, where a bus failure or an
 * agent answer with success false fails the caller's completion; any other answer is decoded into
 * the requested response class. VM operations take the host from the inventory's hostUuid, while
 * the ISO download and the tag update take a host uuid directly.
 */
package org.fenlario.guesttools.kvm;

import java.util.Map;
import java.util.Set;

import org.fenlario.compute.host.MevocoKVMAgentCommands;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.guesttools.GuestToolsConstant;
import org.fenlario.guesttools.GuestToolsHypervisorBackend;
import org.fenlario.guesttools.pvpanic.PVPanicCrashStrategyManagerImpl;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.image.ImagePlatform;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.vm.VmInstanceInventory;
import org.fenlario.kvm.KVMHostAsyncHttpCallMsg;
import org.fenlario.kvm.KVMHostAsyncHttpCallReply;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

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

    /**
     * Sends a command to the agent of a host; a failed call or an agent answering success=false
     * fails the completion.
     */
    private <T> void callAgent(String hostUuid, String path, Object cmd, Class<T> rspClass, ReturnValueCompletion<T> completion) {
        // The path picks the agent handler, and the command object rides in the message as that
        // handler's input.
        KVMHostAsyncHttpCallMsg msg = new KVMHostAsyncHttpCallMsg();
        msg.setHostUuid(hostUuid);
        msg.setPath(path);
        msg.setCommand(cmd);
        // Addressed by the host uuid, so the message goes to the service in charge of that host.
        bus.makeTargetServiceIdByResourceUuid(msg, "host", hostUuid);
        bus.send(msg, new CloudBusCallBack(completion) {
            @Override
            public void run(MessageReply reply) {
                // First check: a failure reported by the bus reply itself is passed on unchanged.
                if (!reply.isSuccess()) {
                    completion.fail(reply.getError());
                    return;
                }
                KVMHostAsyncHttpCallReply r = reply.castReply();
                // Second check: the reply is decoded as the base AgentResponse to read the success
                // flag, whatever rspClass the caller asked for, and is decoded again as rspClass
                // afterwards.
                MevocoKVMAgentCommands.AgentResponse rsp = r.toResponse(MevocoKVMAgentCommands.AgentResponse.class);
                if (!rsp.isSuccess()) {
                    // Adds the host uuid and path to the agent's error. For host h1 on the script
                    // path it reads "the agent of host[uuid:h1] failed on
                    // /vm/guesttools/script/execute: " followed by the agent's error.
                    completion.fail(Platform.operr("the agent of host[uuid:%s] failed on %s: %s", hostUuid, path, rsp.getError()));
                    return;
                }
                completion.success(r.toResponse(rspClass));
            }
        });
    }

    /**
     * Overload for calls with no result: it asks for the base AgentResponse and maps success and
     * failure onto a plain Completion, dropping the response body.
     */
    private void callAgent(String hostUuid, String path, Object cmd, Completion completion) {
        callAgent(hostUuid, path, cmd, MevocoKVMAgentCommands.AgentResponse.class, new ReturnValueCompletion<MevocoKVMAgentCommands.AgentResponse>(completion) {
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

    // ---- scripts, commands and files ----

    @Override
    public void executeScript(VmInstanceInventory inv, String scriptType, String scriptContent, Integer timeout, String logPath, ReturnValueCompletion<GuestToolsKvmCommands.ExecuteScriptRsp> completion) {
        // Script type, content, timeout and log path go into the command as given; nothing here
        // checks, encodes or defaults them, so a null timeout is sent as null.
        GuestToolsKvmCommands.ExecuteScriptCmd cmd = new GuestToolsKvmCommands.ExecuteScriptCmd();
        cmd.setVmInstanceUuid(inv.getUuid());
        cmd.setScriptType(scriptType);
        cmd.setScriptContent(scriptContent);
        cmd.setScriptTimeout(timeout);
        cmd.setLogPath(logPath);
        callAgent(inv.getHostUuid(), GuestToolsKvmCommands.EXECUTE_SCRIPT_PATH, cmd, GuestToolsKvmCommands.ExecuteScriptRsp.class, completion);
    }

    @Override
    public void executeCommand(VmInstanceInventory inv, String command, Integer timeout, ReturnValueCompletion<GuestToolsKvmCommands.ExecuteScriptRsp> completion) {
        // Answers in the same ExecuteScriptRsp shape as a script run, so callers read the exit
        // code and output the same way for both.
        GuestToolsKvmCommands.ExecuteCommandCmd cmd = new GuestToolsKvmCommands.ExecuteCommandCmd();
        cmd.setVmInstanceUuid(inv.getUuid());
        cmd.setCommand(command);
        cmd.setCommandTimeout(timeout);
        callAgent(inv.getHostUuid(), GuestToolsKvmCommands.EXECUTE_COMMAND_PATH, cmd, GuestToolsKvmCommands.ExecuteScriptRsp.class, completion);
    }

    @Override
    public void uploadFile(VmInstanceInventory inv, String fileContent, String remotePath, Completion completion) {
        // Only success or failure reaches the completion; the agent's reply body is dropped.
        GuestToolsKvmCommands.UploadFileCmd cmd = new GuestToolsKvmCommands.UploadFileCmd();
        cmd.setVmInstanceUuid(inv.getUuid());
        cmd.setFileContent(fileContent);
        cmd.setRemotePath(remotePath);
        callAgent(inv.getHostUuid(), GuestToolsKvmCommands.UPLOAD_FILE_PATH, cmd, completion);
    }

    // ---- guest tools state and info ----

    private static final CLogger logger = Utils.getLogger(GuestToolsKvmBackend.class);
    private final PVPanicCrashStrategyManagerImpl pvpanic = new PVPanicCrashStrategyManagerImpl();

    /**
     * Asks the agent of the VM's host. A full query (not readMetricOnly) then merges the pvpanic
     * feature into the answer.
     */
    @Override
    public void getVmGuestToolsInfo(VmInstanceInventory inv, boolean readMetricOnly, ReturnValueCompletion<GuestToolsKvmCommands.GetVmGuestToolsInfoRsp> completion) {
        GuestToolsKvmCommands.GetVmGuestToolsInfoCmd cmd = new GuestToolsKvmCommands.GetVmGuestToolsInfoCmd();
        cmd.setVmInstanceUuid(inv.getUuid());
        cmd.setReadMetricOnly(readMetricOnly);
        callAgent(inv.getHostUuid(), GuestToolsKvmCommands.GET_VM_GUEST_TOOLS_INFO_PATH, cmd, GuestToolsKvmCommands.GetVmGuestToolsInfoRsp.class, new ReturnValueCompletion<GuestToolsKvmCommands.GetVmGuestToolsInfoRsp>(completion) {
            @Override
            public void success(GuestToolsKvmCommands.GetVmGuestToolsInfoRsp rsp) {
                // Returns before building a context, so a metric-only read never touches the VM's
                // platform value.
                if (readMetricOnly) {
                    completion.success(rsp);
                    return;
                }
                // ImagePlatform.valueOf throws IllegalArgumentException for platform text that
                // matches no constant, and NullPointerException for null. Either is thrown from
                // this callback and is not passed to completion.fail.
                QueryGuestToolsInfoContext context = new QueryGuestToolsInfoContext(inv.getUuid(), ImagePlatform.valueOf(inv.getPlatform()), rsp);
                // The caller gets rsp only after pvpanic finishes, so whatever pvpanic sets on the
                // response through the context is in place first. A pvpanic failure fails the
                // whole query even though the agent answered.
                pvpanic.afterQueryGuestToolsInfo(context, new Completion(completion) {
                    @Override
                    public void success() {
                        completion.success(rsp);
                    }

                    @Override
                    public void fail(ErrorCode errorCode) {
                        completion.fail(errorCode);
                    }
                });
            }

            @Override
            public void fail(ErrorCode errorCode) {
                completion.fail(errorCode);
            }
        });
    }

    @Override
    public void getVmMetricsRoutingStatus(VmInstanceInventory inv, Set<String> debugItems, ReturnValueCompletion<Map<String, String>> completion) {
        // The caller gets only the status map of the reply, which is null if the agent sent none.
        GuestToolsKvmCommands.GetVmMetricsRoutingStatusCmd cmd = new GuestToolsKvmCommands.GetVmMetricsRoutingStatusCmd();
        cmd.setVmInstanceUuid(inv.getUuid());
        cmd.setDebugItems(debugItems);
        callAgent(inv.getHostUuid(), GuestToolsKvmCommands.GET_VM_METRICS_ROUTING_STATUS_PATH, cmd, GuestToolsKvmCommands.GetVmMetricsRoutingStatusRsp.class, new ReturnValueCompletion<GuestToolsKvmCommands.GetVmMetricsRoutingStatusRsp>(completion) {
            @Override
            public void success(GuestToolsKvmCommands.GetVmMetricsRoutingStatusRsp rsp) {
                completion.success(rsp.getStatus());
            }

            @Override
            public void fail(ErrorCode errorCode) {
                completion.fail(errorCode);
            }
        });
    }

    /**
     * The check only reports a stopping VM whose guest gave no version.
     */
    @Override
    public void checkGuestToolsInfoBeforeVmStop(VmInstanceInventory inv, String version) {
        // Takes no completion and throws nothing itself, so the stop goes on whatever the version
        // is.
        if (version == null) {
            logger.warn(String.format("vm[uuid:%s] stops without a known guest tools version", inv.getUuid()));
        }
    }

    // ---- guest tools ISO ----

    @Override
    public void attachGuestToolsIsoToVm(VmInstanceInventory inv, Completion completion) {
        // Attach and detach send the VM uuid with a null version; the agent's reply body is
        // dropped.
        callGuestToolsIsoAgent(inv.getHostUuid(), GuestToolsKvmCommands.ATTACH_GUEST_TOOLS_ISO_PATH, inv.getUuid(), null, completion);
    }

    @Override
    public void detachGuestToolsIsoFromVm(VmInstanceInventory inv, Completion completion) {
        callGuestToolsIsoAgent(inv.getHostUuid(), GuestToolsKvmCommands.DETACH_GUEST_TOOLS_ISO_PATH, inv.getUuid(), null, completion);
    }

    @Override
    public void updateHostGuestToolsTag(String hostUuid, String version) {
        // Writes the tag through GUEST_TOOLS_TAG without any agent call, so unlike the other ISO
        // methods it runs synchronously and takes no completion.
        GuestToolsConstant.GUEST_TOOLS_TAG.recreateTag(hostUuid, version);
    }

    @Override
    public void downloadGuestToolsIsoToHost(String hostUuid, String version, Completion completion) {
        // Names the host directly and sends no VM uuid, only the version.
        callGuestToolsIsoAgent(hostUuid, GuestToolsKvmCommands.DOWNLOAD_GUEST_TOOLS_ISO_PATH, null, version, completion);
    }

    /**
     * Shared by the three ISO calls. One GuestToolsIsoCmd carries the host uuid, VM uuid and
     * version, with whichever doesn't apply left null, and the host uuid is both the call target
     * and a command field.
     */
    private void callGuestToolsIsoAgent(String hostUuid, String path, String vmUuid, String version, Completion completion) {
        GuestToolsKvmCommands.GuestToolsIsoCmd cmd = new GuestToolsKvmCommands.GuestToolsIsoCmd();
        cmd.setHostUuid(hostUuid);
        cmd.setVmInstanceUuid(vmUuid);
        cmd.setVersion(version);
        callAgent(hostUuid, path, cmd, completion);
    }
}
