/*
 * Service that dispatches bus messages by type to private handle overloads. It covers scripts,
 * commands and file uploads on guests; guest tools state refresh and info; ISO download, attach
 * and detach; and syncing ports, hostname, DNS and custom specifications into guests. Most
 * handlers build a join point and pass through AsyncSafeAspect's around advice via a numbered
 * closure, then work in a static _aroundBody method that receives the instance as ajc$this. Longer
 * work runs in flow chains or chain tasks from the numbered GuestToolsManagerImpl$N classes. Those
 * classes reach the shared facades through package-private fields, and start must load the shipped
 * guest tools rows before the ISO download can find a version.
 */
package org.fenlario.guesttools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.compute.host.MevocoKVMAgentCommands;
import org.fenlario.compute.vm.VmInstanceStartExtensionPoint;
import org.fenlario.compute.vm.VmPreStopExtensionPoint;
import org.fenlario.compute.vm.VmSystemTags;
import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.config.ResourceConfigFacade;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SimpleQuery;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.core.workflow.FlowChainBuilder;
import org.fenlario.guesttools.advanced.APICreateVmCustomSpecificationEvent;
import org.fenlario.guesttools.advanced.APICreateVmCustomSpecificationMsg;
import org.fenlario.guesttools.advanced.APIDeleteVmCustomSpecificationEvent;
import org.fenlario.guesttools.advanced.APIDeleteVmCustomSpecificationMsg;
import org.fenlario.guesttools.advanced.APIUpdateVmCustomSpecificationEvent;
import org.fenlario.guesttools.advanced.APIUpdateVmCustomSpecificationMsg;
import org.fenlario.guesttools.advanced.VmCustomSpecificationInventory;
import org.fenlario.guesttools.advanced.VmCustomSpecificationVO;
import org.fenlario.guesttools.advanced.VmCustomSpecificationVO_;
import org.fenlario.guesttools.codec.Base64CodecFactory;
import org.fenlario.guesttools.codec.CodecFactory;
import org.fenlario.guesttools.codec.CodecType;
import org.fenlario.guesttools.codec.PlainTextCodecFactory;
import org.fenlario.guesttools.kvm.GuestToolsKvmBackend;
import org.fenlario.header.Service;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowChain;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.image.ImagePlatform;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.network.l3.L3NetworkDnsVO;
import org.fenlario.header.network.l3.L3NetworkDnsVO_;
import org.fenlario.header.vm.VmConfigSyncOnGuestMsg;
import org.fenlario.header.vm.VmInstanceInventory;
import org.fenlario.header.vm.VmInstanceVO;
import org.fenlario.header.vm.VmInstanceVO_;
import org.fenlario.header.vm.VmNicVO;
import org.fenlario.header.vm.VmNicVO_;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.kvm.KVMHostInventory;
import org.fenlario.kvm.KVMPingAgentNoFailureExtensionPoint;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/**
 * The service "guest.tools". Its anonymous classes stand as the numbered GuestToolsManagerImpl$N
 * files, so this file declares none.
 */
public class GuestToolsManagerImpl implements Service, KVMPingAgentNoFailureExtensionPoint, VmPreStopExtensionPoint, VmInstanceStartExtensionPoint {
    /**
     * Static and package-private so the numbered classes log through GuestToolsManagerImpl.logger
     * instead of keeping their own.
     */
    static final CLogger logger = Utils.getLogger(GuestToolsManagerImpl.class);

    /**
     * These facades are package-private so the numbered flow, task and callback classes can reach
     * them through their manager reference, as in this$0.bus or manager.dbf.
     */
    final CloudBus bus;
    final DatabaseFacade dbf;
    final ThreadFacade thdf;
    final ResourceConfigFacade rcf;
    /**
     * Backends are keyed by hypervisor type string. The constructor registers only the KVM
     * backend, so a lookup for any other type returns null.
     */
    private final Map<String, GuestToolsHypervisorBackend> backends = new HashMap<>();
    /**
     * Static join point parts, one per advised method. ajc$preClinit builds them once, and each
     * call passes one to Factory.makeJP so AsyncSafeAspect sees the method's signature and
     * arguments.
     */
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static JoinPoint.StaticPart ajc$tjp_21;
    private static JoinPoint.StaticPart ajc$tjp_23;
    private static JoinPoint.StaticPart ajc$tjp_25;
    private static JoinPoint.StaticPart ajc$tjp_27;
    private static JoinPoint.StaticPart ajc$tjp_29;
    private static JoinPoint.StaticPart ajc$tjp_31;
    private static JoinPoint.StaticPart ajc$tjp_33;
    private static JoinPoint.StaticPart ajc$tjp_35;
    private static JoinPoint.StaticPart ajc$tjp_37;
    private static JoinPoint.StaticPart ajc$tjp_39;
    private static JoinPoint.StaticPart ajc$tjp_41;
    private static JoinPoint.StaticPart ajc$tjp_43;

    static {
        // The static initializer runs before any instance exists, so every ajc$tjp_ field is set
        // before the first advised call.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // The Factory is only needed while the signatures are built, and is dropped afterwards.
        Factory factory = new Factory("GuestToolsManagerImpl.java", GuestToolsManagerImpl.class);
        // The first makeMethodSig argument is the modifier flag of java.lang.reflect.Modifier: 1
        // for the public kvmPingAgentNoFailure, 0 for package-private methods, and 2 for the
        // private ones. The colon-separated strings give parameter types and names in order.
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "kvmPingAgentNoFailure", "org.fenlario.guesttools.GuestToolsManagerImpl",
                "org.fenlario.kvm.KVMHostInventory:org.fenlario.header.core.NoErrorCompletion", "host:completion", "", "void"), 0);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "updateGuestToolsState", "org.fenlario.guesttools.GuestToolsManagerImpl",
                "org.fenlario.guesttools.UpdateGuestToolsStateMsg:org.fenlario.header.core.ReturnValueCompletion", "msg:completion", "", "void"), 0);
        // The private handle overloads differ only in parameter type, so methodSJP builds them
        // from the name and the one parameter.
        ajc$tjp_11 = methodSJP(factory, "handle", "org.fenlario.guesttools.APIUpdateGuestToolsStateMsg", "msg");
        ajc$tjp_13 = methodSJP(factory, "handle", "org.fenlario.guesttools.APIUpdateVmNetworkConfigMsg", "msg");
        ajc$tjp_15 = methodSJP(factory, "handle", "org.fenlario.guesttools.APIGetLatestGuestToolsForVmMsg", "msg");
        ajc$tjp_17 = methodSJP(factory, "handle", "org.fenlario.guesttools.APIAttachGuestToolsIsoToVmMsg", "msg");
        ajc$tjp_19 = methodSJP(factory, "handle", "org.fenlario.guesttools.APIDetachGuestToolsIsoFromVmMsg", "msg");
        ajc$tjp_21 = methodSJP(factory, "handle", "org.fenlario.guesttools.APIGetVmGuestToolsInfoMsg", "msg");
        ajc$tjp_23 = methodSJP(factory, "handle", "org.fenlario.guesttools.advanced.APICreateVmCustomSpecificationMsg", "msg");
        ajc$tjp_25 = methodSJP(factory, "handle", "org.fenlario.guesttools.advanced.APIDeleteVmCustomSpecificationMsg", "msg");
        ajc$tjp_27 = methodSJP(factory, "handle", "org.fenlario.guesttools.advanced.APIUpdateVmCustomSpecificationMsg", "msg");
        ajc$tjp_29 = methodSJP(factory, "handle", "org.fenlario.guesttools.GetVmGuestToolsInfoMsg", "msg");
        // getVmGuestToolsInfoInnerFlow has five parameters; the boolean is declared as the
        // primitive here, while calls box it with Conversions.booleanObject.
        ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getVmGuestToolsInfoInnerFlow", "org.fenlario.guesttools.GuestToolsManagerImpl",
                "org.fenlario.header.vm.VmInstanceVO:org.fenlario.guesttools.GuestToolsHypervisorBackend:java.util.Set:boolean:org.fenlario.header.core.ReturnValueCompletion",
                "vm:bkd:debugItems:readMetricOnly:completion", "", "void"), 0);
        ajc$tjp_33 = methodSJP(factory, "handle", "org.fenlario.guesttools.UpdateVmNetworkConfigMsg", "msg");
        ajc$tjp_35 = methodSJP(factory, "handle", "org.fenlario.guesttools.DownloadGuestToolsIsoToHostMsg", "msg");
        ajc$tjp_37 = methodSJP(factory, "handle", "org.fenlario.guesttools.AttachGuestToolsIsoToVmMsg", "msg");
        ajc$tjp_39 = methodSJP(factory, "handle", "org.fenlario.guesttools.DetachGuestToolsIsoFromVmMsg", "msg");
        // syncPortsToVm is private and returns void, so methodSJP fits it too.
        ajc$tjp_41 = methodSJP(factory, "syncPortsToVm",
                "java.lang.String:java.util.List:org.fenlario.header.core.ReturnValueCompletion", "vmUuid:nicList:completion");
        ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "getVmGuestToolsInfo", "org.fenlario.guesttools.GuestToolsManagerImpl",
                "org.fenlario.header.vm.VmInstanceInventory:org.fenlario.header.core.Completion", "inv:completion", "", "void"), 0);
    }

    /**
     * Builds the static part of a method-execution join point for a private void method of this
     * class. paramTypes and paramNames are colon-separated lists of equal length.
     */
    private static JoinPoint.StaticPart methodSJP(Factory factory, String name, String paramTypes, String paramNames) {
        return factory.makeSJP("method-execution", factory.makeMethodSig("2", name,
                "org.fenlario.guesttools.GuestToolsManagerImpl", paramTypes, paramNames, "", "void"), 0);
    }

    public GuestToolsManagerImpl(CloudBus bus, DatabaseFacade dbf, ThreadFacade thdf, ResourceConfigFacade rcf) {
        this.bus = bus;
        this.dbf = dbf;
        this.thdf = thdf;
        this.rcf = rcf;
        // The KVM backend is stored under its own getHypervisorType value.
        // getGuestToolsHypervisorBackend(type) finds it only when the agent type's hypervisor type
        // is that same string.
        GuestToolsHypervisorBackend kvm = new GuestToolsKvmBackend(bus, dbf);
        backends.put(kvm.getHypervisorType(), kvm);
    }

    /**
     * Returns null when no backend is registered for the agent type's hypervisor; callers check
     * for that.
     */
    GuestToolsHypervisorBackend getGuestToolsHypervisorBackend(GuestToolsAgentType type) {
        return backends.get(type.getHypervisorType());
    }

    @Override
    public String getId() {
        // The same name this class uses as the target service in
        // makeTargetServiceIdByResourceUuid, so its own internal messages come back here.
        return "guest.tools";
    }

    @Override
    public boolean start() {
        // loadGuestTools runs on every start. If the data file cannot be read it throws
        // UncheckedIOException, and start then never reaches return true.
        loadGuestTools();
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }

    @Override
    public void handleMessage(Message msg) {
        // API messages and internal messages are matched against separate lists. A type found in
        // neither list gets an error reply from unknownMessage.
        if (msg instanceof APIMessage) {
            handleApiMessage((APIMessage) msg);
        } else {
            handleLocalMessage(msg);
        }
    }

    /**
     * Each test returns right after its handler, so a message reaches one handler only. Anything
     * unmatched falls through to unknownMessage.
     */
    private void handleApiMessage(APIMessage msg) {
        // scripts, commands and files
        if (msg instanceof APICreateGuestVmScriptMsg) { handle((APICreateGuestVmScriptMsg) msg); return; }
        if (msg instanceof APIUpdateGuestVmScriptMsg) { handle((APIUpdateGuestVmScriptMsg) msg); return; }
        if (msg instanceof APIDeleteGuestVmScriptMsg) { handle((APIDeleteGuestVmScriptMsg) msg); return; }
        if (msg instanceof APIExecuteGuestVmScriptMsg) { handle((APIExecuteGuestVmScriptMsg) msg); return; }
        if (msg instanceof APIExecuteGuestVmCommandMsg) { handle((APIExecuteGuestVmCommandMsg) msg); return; }
        if (msg instanceof APIUploadFileToVmMsg) { handle((APIUploadFileToVmMsg) msg); return; }

        // guest tools state and info
        if (msg instanceof APIUpdateGuestToolsStateMsg) { handle((APIUpdateGuestToolsStateMsg) msg); return; }
        if (msg instanceof APIGetVmGuestToolsInfoMsg) { handle((APIGetVmGuestToolsInfoMsg) msg); return; }

        // guest tools ISO
        if (msg instanceof APIGetLatestGuestToolsForVmMsg) { handle((APIGetLatestGuestToolsForVmMsg) msg); return; }
        if (msg instanceof APIAttachGuestToolsIsoToVmMsg) { handle((APIAttachGuestToolsIsoToVmMsg) msg); return; }
        if (msg instanceof APIDetachGuestToolsIsoFromVmMsg) { handle((APIDetachGuestToolsIsoFromVmMsg) msg); return; }

        // network config and custom specifications
        if (msg instanceof APIUpdateVmNetworkConfigMsg) { handle((APIUpdateVmNetworkConfigMsg) msg); return; }
        if (msg instanceof APICreateVmCustomSpecificationMsg) { handle((APICreateVmCustomSpecificationMsg) msg); return; }
        if (msg instanceof APIUpdateVmCustomSpecificationMsg) { handle((APIUpdateVmCustomSpecificationMsg) msg); return; }
        if (msg instanceof APIDeleteVmCustomSpecificationMsg) { handle((APIDeleteVmCustomSpecificationMsg) msg); return; }

        // Reached only when no instanceof test above matched.
        unknownMessage(msg);
    }

    /**
     * Internal messages usually come from this service's own handlers, which build and route them
     * to guest.tools.
     */
    private void handleLocalMessage(Message msg) {
        // scripts, commands and files
        if (msg instanceof ExecuteGuestVmScriptOnVmMsg) { handle((ExecuteGuestVmScriptOnVmMsg) msg); return; }

        // guest tools state and info
        if (msg instanceof UpdateGuestToolsStateMsg) { handle((UpdateGuestToolsStateMsg) msg); return; }
        if (msg instanceof GetVmGuestToolsInfoMsg) { handle((GetVmGuestToolsInfoMsg) msg); return; }

        // guest tools ISO
        if (msg instanceof DownloadGuestToolsIsoToHostMsg) { handle((DownloadGuestToolsIsoToHostMsg) msg); return; }
        if (msg instanceof AttachGuestToolsIsoToVmMsg) { handle((AttachGuestToolsIsoToVmMsg) msg); return; }
        if (msg instanceof DetachGuestToolsIsoFromVmMsg) { handle((DetachGuestToolsIsoFromVmMsg) msg); return; }

        // network config and custom specifications
        if (msg instanceof UpdateVmNetworkConfigMsg) { handle((UpdateVmNetworkConfigMsg) msg); return; }

        unknownMessage(msg);
    }

    /**
     * The sender gets an error reply instead of waiting for one that never comes.
     */
    private void unknownMessage(Message msg) {
        MessageReply reply = new MessageReply();
        // Example: a message named Foo gives "the service guest.tools does not handle Foo".
        reply.setError(Platform.operr("the service guest.tools does not handle %s", msg.getMessageName()));
        bus.reply(msg, reply);
    }

    // ---- scripts, commands and files ----

    private final Map<String, CodecFactory> codecs = Map.of(
            CodecType.Base64.name(), new Base64CodecFactory(),
            CodecType.PlainText.name(), new PlainTextCodecFactory());

    /**
     * Stores a new script from the API fields and publishes the created row.
     */
    private void handle(APICreateGuestVmScriptMsg msg) {
        GuestVmScriptVO vo = new GuestVmScriptVO();
        // The caller's resource UUID is used when given; otherwise a fresh UUID is made.
        vo.setUuid(msg.getResourceUuid() != null ? msg.getResourceUuid() : Message.uuid());
        vo.setName(msg.getName());
        vo.setDescription(msg.getDescription());
        vo.setEncodingType(msg.getEncodingType());
        vo.setScriptContent(msg.getScriptContent());
        vo.setRenderParams(msg.getRenderParams());
        vo.setPlatform(msg.getPlatform());
        vo.setScriptType(msg.getScriptType());
        vo.setScriptTimeout(msg.getScriptTimeout());
        // New scripts start at version 1. Executions copy this version into their records and into
        // each per-VM message.
        vo.setVersion(1);
        APICreateGuestVmScriptEvent evt = new APICreateGuestVmScriptEvent(msg.getId());
        // The event carries the row as returned by persistAndRefresh, so fields set by the
        // database are included.
        evt.setInventory(GuestVmScriptInventory.valueOf(dbf.persistAndRefresh(vo)));
        bus.publish(evt);
    }

    /**
     * Partial update: only fields the message sets to a non-null value change, and a null field
     * keeps the stored value. The version is left as stored.
     */
    private void handle(APIUpdateGuestVmScriptMsg msg) {
        GuestVmScriptVO vo = dbf.findByUuid(msg.getUuid(), GuestVmScriptVO.class);
        if (msg.getName() != null) {
            vo.setName(msg.getName());
        }
        if (msg.getDescription() != null) {
            vo.setDescription(msg.getDescription());
        }
        if (msg.getEncodingType() != null) {
            vo.setEncodingType(msg.getEncodingType());
        }
        if (msg.getScriptContent() != null) {
            vo.setScriptContent(msg.getScriptContent());
        }
        if (msg.getRenderParams() != null) {
            vo.setRenderParams(msg.getRenderParams());
        }
        if (msg.getPlatform() != null) {
            vo.setPlatform(msg.getPlatform());
        }
        if (msg.getScriptType() != null) {
            vo.setScriptType(msg.getScriptType());
        }
        if (msg.getScriptTimeout() != null) {
            vo.setScriptTimeout(msg.getScriptTimeout());
        }
        APIUpdateGuestVmScriptEvent evt = new APIUpdateGuestVmScriptEvent(msg.getId());
        // The event carries the refreshed row, including any field the message left unchanged.
        evt.setInventory(GuestVmScriptInventory.valueOf(dbf.updateAndRefresh(vo)));
        bus.publish(evt);
    }

    private void handle(APIDeleteGuestVmScriptMsg msg) {
        // The row is removed before the event is published, so a listener that sees the event no
        // longer finds the script.
        dbf.removeByPrimaryKey(msg.getUuid(), GuestVmScriptVO.class);
        bus.publish(new APIDeleteGuestVmScriptEvent(msg.getId()));
    }

    /**
     * Runs a stored script on several VMs under one execution record. The record is marked
     * Running, one message is sent per VM, and the record is closed with the overall status once
     * every VM has answered.
     */
    private void handle(APIExecuteGuestVmScriptMsg msg) {
        GuestVmScriptVO script = dbf.findByUuid(msg.getUuid(), GuestVmScriptVO.class);
        // One timestamp serves both the record name and its start time, so the two agree.
        Timestamp now = new Timestamp(System.currentTimeMillis());
        GuestVmScriptExecutedRecordVO record = new GuestVmScriptExecutedRecordVO();
        record.setUuid(msg.getRecordUuid() != null ? msg.getRecordUuid() : Message.uuid());
        record.setScriptUuid(script.getUuid());
        // The pattern yyyyMMddHHmm gives twelve digits of year, month, day, hour and minute,
        // followed by an underscore and the script name.
        record.setRecordName(String.format("%s_%s", new SimpleDateFormat("yyyyMMddHHmm").format(now), script.getName()));
        // A timeout in the message overrides the script's default. The record keeps the chosen
        // value, and each VM message copies it from the record.
        record.setScriptTimeout(msg.getScriptTimeout() != null ? msg.getScriptTimeout() : script.getScriptTimeout());
        record.setStatus(GuestToolsConstant.ScriptExecuteStatus.Running.name());
        record.setExecutor(msg.getSession().getUserUuid());
        // The count is the number of target VMs, set before any of them runs.
        record.setExecutionCount(msg.getVmInstanceUuids().size());
        record.setVersion(script.getVersion());
        record.setEncodingType(script.getEncodingType());
        // Encoding, content and render params are written onto the record. The per-VM handler
        // decodes the record's content, not the script row's.
        record.setScriptContent(script.getScriptContent());
        record.setRenderParams(script.getRenderParams());
        record.setStartTime(now);
        // The record must be persisted before any VM message goes out, because each
        // ExecuteGuestVmScriptOnVmMsg handler loads it by UUID.
        dbf.persist(record);

        // Each VM gets its own ExecuteGuestVmScriptOnVmMsg, routed to guest.tools by VM UUID.
        // WhileStepCallBack adds an error for a failed reply and ends that item in either case.
        new While<>(msg.getVmInstanceUuids()).each((vmUuid, compl) -> {
            ExecuteGuestVmScriptOnVmMsg emsg = new ExecuteGuestVmScriptOnVmMsg();
            emsg.setVmInstanceUuid(vmUuid);
            emsg.setScriptUuid(script.getUuid());
            emsg.setVersion(record.getVersion());
            emsg.setScriptTimeout(record.getScriptTimeout());
            emsg.setRecordUuid(record.getUuid());
            emsg.setLogPath(msg.getLogPath());
            bus.makeTargetServiceIdByResourceUuid(emsg, getId(), vmUuid);
            bus.send(emsg, new WhileStepCallBack(msg, compl));
        }).run(new WhileDone(msg, errs -> {
            // Example: 5 VMs with 2 failed replies give successCount 3 and status Failed.
            // Completed is set only when no item added an error.
            int successCount = msg.getVmInstanceUuids().size() - errs.getCauses().size();
            record.setStatus((errs.getCauses().isEmpty() ? GuestToolsConstant.ScriptExecuteStatus.Completed
                    : GuestToolsConstant.ScriptExecuteStatus.Failed).name());
            record.setEndTime(new Timestamp(System.currentTimeMillis()));
            APIExecuteGuestVmScriptEvent evt = new APIExecuteGuestVmScriptEvent(msg.getId());
            // The same record object persisted above now gets the final status and end time, and
            // the refreshed row is published with the count.
            evt.setInventory(GuestVmScriptExecutedRecordInventory.valueOf(dbf.updateAndRefresh(record)));
            evt.setSuccessCount(successCount);
            bus.publish(evt);
        }));
    }

    /**
     * Runs one VM's share of a script execution. It records a detail row, picks the backend,
     * decodes the content, runs it, and replies through finish.
     */
    private void handle(ExecuteGuestVmScriptOnVmMsg msg) {
        GuestVmScriptExecutedRecordVO record = dbf.findByUuid(msg.getRecordUuid(), GuestVmScriptExecutedRecordVO.class);
        GuestVmScriptVO script = dbf.findByUuid(msg.getScriptUuid(), GuestVmScriptVO.class);
        VmInstanceInventory vm = VmInstanceInventory.valueOf(dbf.findByUuid(msg.getVmInstanceUuid(), VmInstanceVO.class));
        GuestVmScriptExecutedRecordDetailVO detail = new GuestVmScriptExecutedRecordDetailVO();
        detail.setRecordUuid(record.getUuid());
        detail.setVmInstanceUuid(vm.getUuid());
        detail.setVmName(vm.getName());
        detail.setStatus(GuestToolsConstant.ScriptExecuteStatus.Running.name());
        detail.setStartTime(new Timestamp(System.currentTimeMillis()));
        // The detail row is stored as Running before any backend call, and finish later updates
        // that same row.
        dbf.persist(detail);

        ExecuteGuestVmScriptOnVmReply reply = new ExecuteGuestVmScriptOnVmReply();
        // finish is the single exit of this handler on every path. A null error marks the detail
        // Completed; any other error marks it Failed, stores the error details and puts the error
        // on the reply. finish then stamps the end time, updates the row and replies.
        Consumer<ErrorCode> finish = err -> {
            detail.setStatus((err == null ? GuestToolsConstant.ScriptExecuteStatus.Completed
                    : GuestToolsConstant.ScriptExecuteStatus.Failed).name());
            if (err != null) {
                detail.setErrCause(err.getDetails());
                reply.setError(err);
            }
            detail.setEndTime(new Timestamp(System.currentTimeMillis()));
            dbf.update(detail);
            bus.reply(msg, reply);
        };
        // The backend is chosen from the VM's stored platform. With no agent for it, the run fails
        // before any decode or backend call.
        GuestToolsHypervisorBackend backend = getGuestToolsHypervisorBackend(vm, vm.getPlatform());
        if (backend == null) {
            finish.accept(noGuestToolsAgent(vm, vm.getPlatform()));
            return;
        }
        String content;
        try {
            // The decoder is picked by the record's encoding type name, such as Base64 or
            // PlainText. A decode that throws IllegalArgumentException fails the run with that
            // exception's message.
            content = codecs.get(record.getEncodingType()).decode(record.getScriptContent());
        } catch (IllegalArgumentException e) {
            finish.accept(Platform.operr("cannot decode the %s content of script[uuid:%s]: %s", record.getEncodingType(), script.getUuid(), e.getMessage()));
            return;
        }
        // Exit code 0 completes the run. Any other code, for example 2, fails it with "the script
        // exited with code 2 on vm[uuid:...]". The exit code, stdout and stderr are stored either
        // way, and a backend failure goes straight to finish.
        backend.executeScript(vm, script.getScriptType(), content, msg.getScriptTimeout(), msg.getLogPath(), new ValueCompletion<>(msg, rsp -> {
            detail.setExitCode(rsp.getExitCode());
            detail.setStdout(rsp.getStdout());
            detail.setStderr(rsp.getStderr());
            finish.accept(rsp.getExitCode() == 0 ? null
                    : Platform.operr("the script exited with code %s on vm[uuid:%s]", rsp.getExitCode(), vm.getUuid()));
        }, finish));
    }

    /**
     * Runs one command on one VM and publishes the outcome as an event. The event always carries
     * the VM inventory, with either the streams or an error.
     */
    private void handle(APIExecuteGuestVmCommandMsg msg) {
        APIExecuteGuestVmCommandEvent evt = new APIExecuteGuestVmCommandEvent(msg.getId());
        VmInstanceInventory vm = VmInstanceInventory.valueOf(dbf.findByUuid(msg.getVmInstanceUuid(), VmInstanceVO.class));
        evt.setVmInstance(vm);
        // The backend comes from the platform given in the message, not the VM's stored one as in
        // the script and upload handlers.
        GuestToolsHypervisorBackend backend = getGuestToolsHypervisorBackend(vm, msg.getPlatform());
        if (backend == null) {
            evt.setError(noGuestToolsAgent(vm, msg.getPlatform()));
            bus.publish(evt);
            return;
        }
        backend.executeCommand(vm, msg.getCommand(), msg.getCommandTimeout(), new ValueCompletion<>(msg, rsp -> {
            // Both streams are joined into one string. The exit code is not read here, so only the
            // two streams reach the event.
            evt.setStream(String.format("standardStream: %s, errorStream: %s", rsp.getStdout(), rsp.getStderr()));
            bus.publish(evt);
        }, err -> {
            evt.setError(err);
            bus.publish(evt);
        }));
    }

    /**
     * Uploads the same file to each listed VM in turn. All failures are gathered into one error on
     * the final event.
     */
    private void handle(APIUploadFileToVmMsg msg) {
        new While<>(msg.getVmInstanceUuids()).each((vmUuid, compl) -> {
            VmInstanceInventory vm = VmInstanceInventory.valueOf(dbf.findByUuid(vmUuid, VmInstanceVO.class));
            GuestToolsHypervisorBackend backend = getGuestToolsHypervisorBackend(vm, vm.getPlatform());
            // A VM with no backend adds its error and ends its item at once, so the loop goes on
            // to the next VM.
            if (backend == null) {
                compl.addError(noGuestToolsAgent(vm, vm.getPlatform()));
                compl.done();
                return;
            }
            backend.uploadFile(vm, msg.getFileContent(), msg.getRemotePath(), new WhileStepCompletion(msg, compl));
        }).run(new WhileDone(msg, errs -> {
            APIUploadFileToVmEvent evt = new APIUploadFileToVmEvent(msg.getId());
            if (!errs.getCauses().isEmpty()) {
                // Example: 2 of 5 VMs failing gives "failed to upload the file to 2 of 5 vms:"
                // followed by both error details joined by "; ".
                evt.setError(Platform.operr("failed to upload the file to %s of %s vms: %s", errs.getCauses().size(), msg.getVmInstanceUuids().size(),
                        errs.getCauses().stream().map(ErrorCode::getDetails).collect(Collectors.joining("; "))));
            }
            bus.publish(evt);
        }));
    }

    /**
     * The backend of the agent that serves this platform on the VM's hypervisor, or null.
     */
    private GuestToolsHypervisorBackend getGuestToolsHypervisorBackend(VmInstanceInventory vm, String platform) {
        // The platform string must equal an ImagePlatform name exactly, including case. An unknown
        // or null platform falls through to return null.
        for (ImagePlatform p : ImagePlatform.values()) {
            if (p.name().equals(platform)) {
                // A platform with no agent type on this hypervisor also gives null.
                GuestToolsAgentType type = GuestToolsAgentType.fromImagePlatformAndHypervisorType(p, vm.getHypervisorType());
                return type == null ? null : getGuestToolsHypervisorBackend(type);
            }
        }
        return null;
    }

    private static ErrorCode noGuestToolsAgent(VmInstanceInventory vm, String platform) {
        // The message names the VM, the platform as given, and the VM's hypervisor type.
        return Platform.operr("no guest tools agent serves vm[uuid:%s] of platform %s on hypervisor %s", vm.getUuid(), platform, vm.getHypervisorType());
    }

    /** Ends one item of a While with the reply to the message it sent. */
    private static class WhileStepCallBack extends CloudBusCallBack {
        /**
         * The While item this callback ends. It is done exactly once per reply.
         */
        private final WhileCompletion compl;

        WhileStepCallBack(AsyncBackup backup, WhileCompletion compl) {
            super(backup);
            this.compl = compl;
        }

        @Override
        public void run(MessageReply reply) {
            // A failed reply adds its error. done is called in both cases, so the While always
            // moves past this item.
            if (!reply.isSuccess()) {
                compl.addError(reply.getError());
            }
            compl.done();
        }
    }

    /** Ends one item of a While when its step succeeds or fails. */
    private static class WhileStepCompletion extends Completion {
        /**
         * The While item this completion ends, on success or on failure.
         */
        private final WhileCompletion compl;

        WhileStepCompletion(AsyncBackup backup, WhileCompletion compl) {
            super(backup);
            this.compl = compl;
        }

        @Override
        public void success() {
            compl.done();
        }

        @Override
        public void fail(ErrorCode errorCode) {
            // The error is added before done, so the final error list includes it.
            compl.addError(errorCode);
            compl.done();
        }
    }

    /**
     * Adapts a lambda to WhileDoneCompletion. The lambda gets the list of errors that the items
     * added, which is empty when none failed.
     */
    private static class WhileDone extends WhileDoneCompletion {
        private final Consumer<ErrorCodeList> done;

        WhileDone(AsyncBackup backup, Consumer<ErrorCodeList> done) {
            super(backup);
            this.done = done;
        }

        @Override
        public void done(ErrorCodeList errorCodeList) {
            done.accept(errorCodeList);
        }
    }

    /**
     * Adapts two lambdas to ReturnValueCompletion, so handlers can write their success and failure
     * code inline.
     */
    private static class ValueCompletion<T> extends ReturnValueCompletion<T> {
        private final Consumer<T> success;
        private final Consumer<ErrorCode> fail;

        ValueCompletion(AsyncBackup backup, Consumer<T> success, Consumer<ErrorCode> fail) {
            super(backup);
            this.success = success;
            this.fail = fail;
        }

        @Override
        public void success(T returnValue) {
            success.accept(returnValue);
        }

        @Override
        public void fail(ErrorCode errorCode) {
            fail.accept(errorCode);
        }
    }


    // ---- guest tools state and info ----

    static final String GUEST_TOOL_STATE_WITHOUT_HOST_QUEUE = "guest-tools-state-without-host";

    /**
     * What the state update steps learn of one VM. The events stay noOperation until a step sets
     * them.
     */
    static class GuestToolsInfoBundle {
        GuestToolsZWatchStateEvent zEvent = GuestToolsZWatchStateEvent.noOperation;
        String zwatchVersion;
        GuestToolsQgaStateEvent qgaEvent = GuestToolsQgaStateEvent.noOperation;
        String qgaVersion;
        /**
         * osType and platform are read by the write step, GuestToolsManagerImpl$5. A new row takes
         * them directly; for an existing row they go to the repair task.
         */
        String osType;
        String platform;

        /**
         * Resets only the qga event. qgaVersion and all other fields keep whatever a step set.
         */
        static void makeNoQgaOperationBundle(GuestToolsInfoBundle bundle) {
            bundle.qgaEvent = GuestToolsQgaStateEvent.noOperation;
        }
    }

    @Override
    public void kvmPingAgentNoFailure(KVMHostInventory host, NoErrorCompletion completion) {
        // The join point records this instance and both arguments. AsyncSafeAspect's around advice
        // then proceeds through GuestToolsManagerImpl$AjcClosure1 into
        // kvmPingAgentNoFailure_aroundBody0. Every advised method below follows this same pattern
        // with its own closure and body.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{host, completion});
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new GuestToolsManagerImpl$AjcClosure1(new Object[]{this, host, completion, joinPoint}), joinPoint);
    }

    /**
     * Refreshes the state of every VM of the pinged host. The ping does not wait for it.
     */
    static final void kvmPingAgentNoFailure_aroundBody0(GuestToolsManagerImpl ajc$this, KVMHostInventory host, NoErrorCompletion completion, JoinPoint joinPoint) {
        UpdateGuestToolsStateMsg msg = new UpdateGuestToolsStateMsg();
        msg.setHostUuid(host.getUuid());
        // Asks for every GuestToolsServiceType value, so each service type's state is refreshed
        // for every VM on the host.
        msg.setServiceTypeList(Arrays.asList(GuestToolsServiceType.values()));
        ajc$this.bus.makeTargetServiceIdByResourceUuid(msg, "guest.tools", host.getUuid());
        // The ping's completion also goes to GuestToolsManagerImpl$1, together with the host.
        ajc$this.bus.send(msg, new GuestToolsManagerImpl$1(ajc$this, completion, new AsyncBackup[0], host));
        // done runs right after the send, before any reply arrives.
        completion.done();
    }

    void updateGuestToolsState(UpdateGuestToolsStateMsg msg, ReturnValueCompletion<List<GuestToolsStateInventory>> completion) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, new Object[]{msg, completion});
        // Proceeds through GuestToolsManagerImpl$AjcClosure3 into
        // updateGuestToolsState_aroundBody2.
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new GuestToolsManagerImpl$AjcClosure3(new Object[]{this, msg, completion, joinPoint}), joinPoint);
    }

    /**
     * An update of one VM alone queues behind the VM's other updates; a host's update runs at
     * once. Both answer the list of the updated states.
     */
    static final void updateGuestToolsState_aroundBody2(GuestToolsManagerImpl ajc$this, UpdateGuestToolsStateMsg msg, ReturnValueCompletion completion, JoinPoint joinPoint) {
        // A null host UUID marks a single-VM update. It is wrapped in chain task
        // GuestToolsManagerImpl$8, with GuestToolsManagerImpl$2 around the caller's completion. An
        // update with a host UUID starts its flow at once through GuestToolsManagerImpl$9.
        if (msg.getHostUuid() == null) {
            ajc$this.thdf.chainSubmit(new GuestToolsManagerImpl$8(ajc$this, completion, new AsyncBackup[0], msg,
                    new GuestToolsManagerImpl$2(ajc$this, completion, new AsyncBackup[0], completion)));
            return;
        }
        ajc$this.guestToolsStateDoUpdate(msg, new GuestToolsManagerImpl$9(ajc$this, completion, new AsyncBackup[0], completion));
    }

    /**
     * Each VM of the message, or of its host, gets a bundle; the steps fill the bundles, then the
     * states are written.
     */
    void guestToolsStateDoUpdate(UpdateGuestToolsStateMsg msg, ReturnValueCompletion<List<GuestToolsStateInventory>> completion) {
        List<String> vmInstanceUuidList = new ArrayList<>();
        // With a VM UUID only that VM is updated. A missing host UUID is filled in from the VM
        // row, which changes the message itself, so the chain name and later steps see the host.
        if (msg.getVmInstanceUuid() != null) {
            VmInstanceVO vm = dbf.findByUuid(msg.getVmInstanceUuid(), VmInstanceVO.class);
            if (msg.getHostUuid() == null) {
                msg.setHostUuid(vm.getHostUuid());
            }
            vmInstanceUuidList.add(vm.getUuid());
        } else {
            vmInstanceUuidList.addAll(Q.New(VmInstanceVO.class).select(VmInstanceVO_.uuid).eq(VmInstanceVO_.hostUuid, msg.getHostUuid()).listValues());
        }
        // One empty bundle per VM, keyed by UUID. All three steps share this map and list, so the
        // write step finds a bundle for every UUID.
        Map<String, GuestToolsInfoBundle> bundles = new HashMap<>();
        vmInstanceUuidList.forEach(vmUuid -> bundles.put(vmUuid, new GuestToolsInfoBundle()));
        FlowChain chain = FlowChainBuilder.newSimpleFlowChain();
        // Example: a host-wide update of host h1 is named
        // update-guest-tools-state-of-vm-null-on-host-h1.
        chain.setName(String.format("update-guest-tools-state-of-vm-%s-on-host-%s", msg.getVmInstanceUuid(), msg.getHostUuid()));
        // GuestToolsManagerImpl$3 and then $4 fill the bundles, and $5 writes them. $6 reloads and
        // returns the states on done, while $7 passes the error on.
        chain.then(new GuestToolsManagerImpl$3(this, msg, vmInstanceUuidList, bundles))
                .then(new GuestToolsManagerImpl$4(this, msg, vmInstanceUuidList, bundles))
                .then(new GuestToolsManagerImpl$5(this, msg, vmInstanceUuidList, bundles))
                .done(new GuestToolsManagerImpl$6(this, completion, new AsyncBackup[0], completion, vmInstanceUuidList))
                .error(new GuestToolsManagerImpl$7(this, completion, new AsyncBackup[0], completion))
                .start();
    }

    String guestToolsStateUpdateSync(String vmUuid) {
        // Example: VM v1 gives update-guest-tools-state-of-vm-v1, a key that depends only on the
        // VM UUID.
        return String.format("update-guest-tools-state-of-vm-%s", vmUuid);
    }

    GuestToolsQgaStateEvent getGuestToolsEventByState(String vmUuid, MevocoKVMAgentCommands.GuestToolsState state) {
        logger.debug(String.format("vm[uuid:%s] qga running: %s", vmUuid, state.isRunning()));
        // true gives started and false gives stopped. This method never returns noOperation.
        return state.isRunning() ? GuestToolsQgaStateEvent.started : GuestToolsQgaStateEvent.stopped;
    }

    void repairGuestToolsOsTypeAndPlatform(String vmUuid, String osType, String platform) {
        // The repair is queued as its own chain task with a null backup, and the caller returns
        // without waiting for it.
        thdf.chainSubmit(new GuestToolsManagerImpl$29(this, null, new AsyncBackup[0], vmUuid, osType, platform));
    }

    private void handle(UpdateGuestToolsStateMsg msg) {
        // A fresh reply and the message go to GuestToolsManagerImpl$10, the completion of this
        // update.
        updateGuestToolsState(msg, new GuestToolsManagerImpl$10(this, msg, new AsyncBackup[0], new UpdateGuestToolsStateReply(), msg));
    }

    private void handle(APIUpdateGuestToolsStateMsg msg) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this, new Object[]{msg});
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new GuestToolsManagerImpl$AjcClosure11(new Object[]{this, msg, joinPoint}), joinPoint);
    }

    static final void handle_aroundBody10(GuestToolsManagerImpl ajc$this, APIUpdateGuestToolsStateMsg msg, JoinPoint joinPoint) {
        // The API message becomes an internal UpdateGuestToolsStateMsg for every service type,
        // routed by VM UUID. Its host UUID is left unset, so the internal handler takes the chain
        // task path for a single VM.
        UpdateGuestToolsStateMsg umsg = new UpdateGuestToolsStateMsg();
        umsg.setVmInstanceUuid(msg.getVmInstanceUuid());
        umsg.setServiceTypeList(Arrays.asList(GuestToolsServiceType.values()));
        ajc$this.bus.makeTargetServiceIdByResourceUuid(umsg, "guest.tools", msg.getVmInstanceUuid());
        ajc$this.bus.send(umsg, new GuestToolsManagerImpl$11(ajc$this, msg, new AsyncBackup[0], new APIUpdateGuestToolsStateReply(), msg));
    }

    private void handle(APIGetVmGuestToolsInfoMsg msg) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_21, this, this, new Object[]{msg});
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new GuestToolsManagerImpl$AjcClosure21(new Object[]{this, msg, joinPoint}), joinPoint);
    }

    static final void handle_aroundBody20(GuestToolsManagerImpl ajc$this, APIGetVmGuestToolsInfoMsg msg, JoinPoint joinPoint) {
        // The API query becomes an internal GetVmGuestToolsInfoMsg with the same UUID and debug
        // flag, routed by VM UUID. GuestToolsManagerImpl$16 gets the API reply.
        GetVmGuestToolsInfoMsg imsg = new GetVmGuestToolsInfoMsg();
        imsg.setUuid(msg.getUuid());
        imsg.setDebug(msg.getDebug());
        ajc$this.bus.makeTargetServiceIdByResourceUuid(imsg, "guest.tools", msg.getUuid());
        ajc$this.bus.send(imsg, new GuestToolsManagerImpl$16(ajc$this, msg, new AsyncBackup[0], new APIGetVmGuestToolsInfoReply(), msg));
    }

    private void handle(GetVmGuestToolsInfoMsg msg) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_29, this, this, new Object[]{msg});
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new GuestToolsManagerImpl$AjcClosure29(new Object[]{this, msg, joinPoint}), joinPoint);
    }

    static final void handle_aroundBody28(GuestToolsManagerImpl ajc$this, GetVmGuestToolsInfoMsg msg, JoinPoint joinPoint) {
        // The lookup runs as chain task GuestToolsManagerImpl$17, which gets the message to
        // answer.
        ajc$this.thdf.chainSubmit(new GuestToolsManagerImpl$17(ajc$this, msg, new AsyncBackup[0], msg));
    }

    void getGuestToolsInfo(VmInstanceVO vm, GuestToolsHypervisorBackend bkd, Set<String> debugItems, boolean readMetricOnly, ReturnValueCompletion<GetVmGuestToolsInfoReply> completion) {
        // Package-visible entry that goes straight to the advised private method, for callers
        // outside this class.
        getVmGuestToolsInfoInnerFlow(vm, bkd, debugItems, readMetricOnly, completion);
    }

    private void getVmGuestToolsInfoInnerFlow(VmInstanceVO vm, GuestToolsHypervisorBackend bkd, Set<String> debugItems, boolean readMetricOnly, ReturnValueCompletion<GetVmGuestToolsInfoReply> completion) {
        // readMetricOnly is boxed with Conversions.booleanObject, both for the join point and for
        // the closure state.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_31, this, this, new Object[]{vm, bkd, debugItems, Conversions.booleanObject(readMetricOnly), completion});
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new GuestToolsManagerImpl$AjcClosure31(new Object[]{this, vm, bkd, debugItems, Conversions.booleanObject(readMetricOnly), completion, joinPoint}), joinPoint);
    }

    /**
     * The backend's info first, then the debug items' routing status merged into its features.
     */
    static final void getVmGuestToolsInfoInnerFlow_aroundBody30(GuestToolsManagerImpl ajc$this, VmInstanceVO vm, GuestToolsHypervisorBackend bkd, Set debugItems, boolean readMetricOnly, ReturnValueCompletion completion, JoinPoint joinPoint) {
        GetVmGuestToolsInfoReply reply = new GetVmGuestToolsInfoReply();
        FlowChain chain = FlowChainBuilder.newSimpleFlowChain();
        chain.setName(String.format("get-guest-tools-info-of-vm-%s", vm.getUuid()));
        // GuestToolsManagerImpl$19 runs first and $18 second, both filling the same reply object.
        // On done, $20 gets that reply and the completion; $21 gets the completion for errors.
        chain.then(new GuestToolsManagerImpl$19(ajc$this, bkd, vm, readMetricOnly, reply))
                .then(new GuestToolsManagerImpl$18(ajc$this, debugItems, bkd, vm, reply))
                .done(new GuestToolsManagerImpl$20(ajc$this, completion, new AsyncBackup[0], completion, reply))
                .error(new GuestToolsManagerImpl$21(ajc$this, completion, new AsyncBackup[0], completion))
                .start();
    }

    @Override
    public void preStopVm(VmInstanceInventory inv, Completion completion) {
        // The caller's completion is wrapped in GuestToolsManagerImpl$35 together with the VM
        // inventory, which its failure warning names.
        getVmGuestToolsInfo(inv, new GuestToolsManagerImpl$35(this, completion, new AsyncBackup[0], inv, completion));
    }

    void getVmGuestToolsInfo(VmInstanceInventory inv, Completion completion) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_43, this, this, new Object[]{inv, completion});
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new GuestToolsManagerImpl$AjcClosure43(new Object[]{this, inv, completion, joinPoint}), joinPoint);
    }

    /**
     * A VM with no guest tools agent for its platform and hypervisor has nothing to check.
     */
    static final void getVmGuestToolsInfo_aroundBody42(GuestToolsManagerImpl ajc$this, VmInstanceInventory inv, Completion completion, JoinPoint joinPoint) {
        // Precondition: inv.getPlatform() must be the exact name of an ImagePlatform constant,
        // because Enum.valueOf throws IllegalArgumentException for any other name, and
        // NullPointerException for null.
        GuestToolsAgentType type = GuestToolsAgentType.fromImagePlatformAndHypervisorType(ImagePlatform.valueOf(inv.getPlatform()), inv.getHypervisorType());
        if (type == null) {
            // With no agent type, success is reported at once and no flow is built.
            completion.success();
            return;
        }
        GuestToolsHypervisorBackend bkd = ajc$this.getGuestToolsHypervisorBackend(type);
        FlowChain chain = FlowChainBuilder.newSimpleFlowChain();
        chain.setName(String.format("check-guest-tools-of-vm-%s-before-stop", inv.getUuid()));
        // GuestToolsManagerImpl$36 also gets the completion, while $37 gets the VM and backend.
        // $38 on done and $39 on error each get the same completion.
        chain.then(new GuestToolsManagerImpl$36(ajc$this, bkd, inv, completion))
                .then(new GuestToolsManagerImpl$37(ajc$this, inv, bkd))
                .done(new GuestToolsManagerImpl$38(ajc$this, completion, new AsyncBackup[0], completion))
                .error(new GuestToolsManagerImpl$39(ajc$this, completion, new AsyncBackup[0], completion))
                .start();
    }

    /**
     * Replaces the VM's guest tools tag with one of this version.
     */
    void updateGuestToolsTag(String vmUuid, String version) {
        // Delegates to recreateTag on the tag definition, with the VM UUID and version.
        GuestToolsConstant.GUEST_TOOLS_TAG.recreateTag(vmUuid, version);
    }


    // ---- guest tools ISO ----

    private static final String GUEST_TOOLS_FILE = "/guesttools/guest-tools.csv";

    /** Records the guest tools that this management node ships, one GuestToolsVO row a line of the data file. */
    private void loadGuestTools() {
        // The data file is read from the classpath as UTF-8, and try-with-resources closes the
        // reader on every path.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(GuestToolsManagerImpl.class.getResourceAsStream(GUEST_TOOLS_FILE), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                // Whitespace-only lines and lines starting with # are skipped. A # that comes
                // after leading spaces is not skipped, because this test runs before trim.
                if (line.isBlank() || line.startsWith("#")) {
                    continue;
                }
                // The line is split on commas, and spaces next to a comma are dropped. Example: "
                // a , b,c ,d " trims to "a , b,c ,d" and splits into a, b, c, d. Only the first
                // four fields are read.
                String[] fields = line.trim().split("\\s*,\\s*");
                GuestToolsVO vo = new GuestToolsVO();
                // Each row gets a fresh UUID and this node's management server id. The download
                // handler selects by that id, so it only sees versions this node loaded.
                vo.setUuid(Message.uuid());
                vo.setManagementNodeUuid(Platform.getManagementServerId());
                vo.setAgentType(fields[0]);
                vo.setHypervisorType(fields[1]);
                vo.setArchitecture(fields[2]);
                vo.setVersion(fields[3]);
                dbf.persist(vo);
            }
        } catch (IOException e) {
            // Wraps the checked exception so it can escape start, whose signature declares none.
            throw new UncheckedIOException(e);
        }
    }

    private void handle(APIGetLatestGuestToolsForVmMsg msg) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_15, this, this, msg);
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(new GuestToolsManagerImpl$AjcClosure15(new Object[]{this, msg, joinPoint}), joinPoint);
    }

    static final void handle_aroundBody14(GuestToolsManagerImpl ajc$this, APIGetLatestGuestToolsForVmMsg msg, JoinPoint joinPoint) {
        APIGetLatestGuestToolsForVmReply reply = new APIGetLatestGuestToolsForVmReply();
        VmInstanceVO vm = ajc$this.dbf.findByUuid(msg.getUuid(), VmInstanceVO.class);
        // The same precondition holds here: the VM's platform must exactly name an ImagePlatform
        // constant.
        GuestToolsAgentType agentType = GuestToolsAgentType.fromImagePlatformAndHypervisorType(ImagePlatform.valueOf(vm.getPlatform()), vm.getHypervisorType());
        // GuestToolsManagerImpl$13 picks the row for the agent type. A VM with no agent type skips
        // it and gets the same error as when no row is found.
        GuestToolsVO vo = agentType == null ? null : new GuestToolsManagerImpl$13(ajc$this, msg, agentType).execute();
        if (vo == null) {
            reply.setError(Platform.operr("this management node has no guest tools for vm[uuid:%s, platform:%s, architecture:%s]", vm.getUuid(), vm.getPlatform(), vm.getArchitecture()));
        } else {
            reply.setInventory(GuestToolsInventory.valueOf(vo));
        }
        // Exactly one reply is sent, carrying either the error or the inventory.
        ajc$this.bus.reply(msg, reply);
    }

    private void handle(APIAttachGuestToolsIsoToVmMsg msg) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_17, this, this, msg);
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(new GuestToolsManagerImpl$AjcClosure17(new Object[]{this, msg, joinPoint}), joinPoint);
    }

    static final void handle_aroundBody16(GuestToolsManagerImpl ajc$this, APIAttachGuestToolsIsoToVmMsg msg, JoinPoint joinPoint) {
        AttachGuestToolsIsoToVmMsg amsg = new AttachGuestToolsIsoToVmMsg();
        // The API attach becomes an internal AttachGuestToolsIsoToVmMsg, routed by VM UUID.
        // GuestToolsManagerImpl$14 gets the API event to publish.
        amsg.setVmInstanceUuid(msg.getUuid());
        ajc$this.bus.makeTargetServiceIdByResourceUuid(amsg, "guest.tools", msg.getUuid());
        ajc$this.bus.send(amsg, new GuestToolsManagerImpl$14(ajc$this, msg, new AsyncBackup[0], new APIAttachGuestToolsIsoToVmEvent(msg.getId())));
    }

    private void handle(APIDetachGuestToolsIsoFromVmMsg msg) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_19, this, this, msg);
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(new GuestToolsManagerImpl$AjcClosure19(new Object[]{this, msg, joinPoint}), joinPoint);
    }

    static final void handle_aroundBody18(GuestToolsManagerImpl ajc$this, APIDetachGuestToolsIsoFromVmMsg msg, JoinPoint joinPoint) {
        DetachGuestToolsIsoFromVmMsg dmsg = new DetachGuestToolsIsoFromVmMsg();
        // The API detach becomes an internal DetachGuestToolsIsoFromVmMsg, routed by VM UUID.
        // GuestToolsManagerImpl$15 gets the API event.
        dmsg.setVmInstanceUuid(msg.getUuid());
        ajc$this.bus.makeTargetServiceIdByResourceUuid(dmsg, "guest.tools", msg.getUuid());
        ajc$this.bus.send(dmsg, new GuestToolsManagerImpl$15(ajc$this, msg, new AsyncBackup[0], new APIDetachGuestToolsIsoFromVmEvent(msg.getId())));
    }

    private void handle(DownloadGuestToolsIsoToHostMsg msg) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_35, this, this, msg);
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(new GuestToolsManagerImpl$AjcClosure35(new Object[]{this, msg, joinPoint}), joinPoint);
    }

    static final void handle_aroundBody34(GuestToolsManagerImpl ajc$this, DownloadGuestToolsIsoToHostMsg msg, JoinPoint joinPoint) {
        DownloadGuestToolsIsoToHostReply reply = new DownloadGuestToolsIsoToHostReply();
        HostVO host = ajc$this.dbf.findByUuid(msg.getHostUuid(), HostVO.class);
        // A missing host, or a hypervisor with no registered backend, leaves backend null.
        GuestToolsHypervisorBackend backend = host == null ? null : ajc$this.backends.get(host.getHypervisorType());
        String mnToolsVersion = Q.New(GuestToolsVO.class).eq(GuestToolsVO_.managementNodeUuid, Platform.getManagementServerId())
                .orderBy(GuestToolsVO_.createDate, SimpleQuery.Od.DESC).limit(1).select(GuestToolsVO_.version).findValue();
        // A null backend or a null mnToolsVersion gives the same error reply, and nothing is
        // queued.
        if (backend == null || mnToolsVersion == null) {
            reply.setError(Platform.operr("this management node has no guest tools iso for host[uuid:%s]", msg.getHostUuid()));
            ajc$this.bus.reply(msg, reply);
            return;
        }
        // The reply, backend and version go into chain task GuestToolsManagerImpl$23, keyed by
        // host. It asks the host's agent which ISO version it holds.
        ajc$this.thdf.chainSubmit(new GuestToolsManagerImpl$23(ajc$this, msg, new AsyncBackup[0], backend, msg, mnToolsVersion, reply));
    }

    private void handle(AttachGuestToolsIsoToVmMsg msg) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_37, this, this, msg);
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(new GuestToolsManagerImpl$AjcClosure37(new Object[]{this, msg, joinPoint}), joinPoint);
    }

    static final void handle_aroundBody36(GuestToolsManagerImpl ajc$this, AttachGuestToolsIsoToVmMsg msg, JoinPoint joinPoint) {
        AttachGuestToolsIsoToVmReply reply = new AttachGuestToolsIsoToVmReply();
        // The VM row is read once here and shared by both flow steps.
        VmInstanceVO vm = ajc$this.dbf.findByUuid(msg.getVmInstanceUuid(), VmInstanceVO.class);
        FlowChain chain = FlowChainBuilder.newSimpleFlowChain();
        chain.setName(String.format("attach-guest-tools-iso-to-vm-%s", msg.getVmInstanceUuid()));
        // The download to the VM's host, in GuestToolsManagerImpl$24, comes before $25, which gets
        // the message, the VM and the reply. $26 and $27 receive the message and the reply for
        // done and error.
        chain.then(new GuestToolsManagerImpl$24(ajc$this, vm))
                .then(new GuestToolsManagerImpl$25(ajc$this, msg, vm, reply))
                .done(new GuestToolsManagerImpl$26(ajc$this, msg, new AsyncBackup[0], msg, reply))
                .error(new GuestToolsManagerImpl$27(ajc$this, msg, new AsyncBackup[0], reply, msg))
                .start();
    }

    private void handle(DetachGuestToolsIsoFromVmMsg msg) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_39, this, this, msg);
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(new GuestToolsManagerImpl$AjcClosure39(new Object[]{this, msg, joinPoint}), joinPoint);
    }

    static final void handle_aroundBody38(GuestToolsManagerImpl ajc$this, DetachGuestToolsIsoFromVmMsg msg, JoinPoint joinPoint) {
        VmInstanceVO vm = ajc$this.dbf.findByUuid(msg.getVmInstanceUuid(), VmInstanceVO.class);
        // The detach runs as chain task GuestToolsManagerImpl$28, with the VM row and a fresh
        // reply.
        ajc$this.thdf.chainSubmit(new GuestToolsManagerImpl$28(ajc$this, msg, new AsyncBackup[0], msg, vm, new DetachGuestToolsIsoFromVmReply()));
    }


    // ---- network config and custom specifications ----

    static final VmConfigSyncHelper vmConfigSyncHelper = new VmConfigSyncHelper();

    private void handle(APIUpdateVmNetworkConfigMsg msg) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_13, this, this, msg);
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new GuestToolsManagerImpl$AjcClosure13(new Object[]{this, msg, joinPoint}), joinPoint);
    }

    static final void handle_aroundBody12(GuestToolsManagerImpl ajc$this, APIUpdateVmNetworkConfigMsg msg, JoinPoint joinPoint) {
        UpdateVmNetworkConfigMsg umsg = new UpdateVmNetworkConfigMsg();
        // Copies the VM UUID, the NIC UUID list and the HA state into an internal message routed
        // by VM UUID. GuestToolsManagerImpl$12 gets the API event.
        umsg.setVmInstanceUuid(msg.getVmInstanceUuid());
        umsg.setVmNicUuids(msg.getVmNicUuids());
        umsg.setHaState(msg.getHaState());
        ajc$this.bus.makeTargetServiceIdByResourceUuid(umsg, "guest.tools", msg.getVmInstanceUuid());
        ajc$this.bus.send(umsg, new GuestToolsManagerImpl$12(ajc$this, msg, new AsyncBackup[0], new APIUpdateVmNetworkConfigEvent(msg.getId())));
    }

    private void handle(UpdateVmNetworkConfigMsg msg) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_33, this, this, msg);
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new GuestToolsManagerImpl$AjcClosure33(new Object[]{this, msg, joinPoint}), joinPoint);
    }

    static final void handle_aroundBody32(GuestToolsManagerImpl ajc$this, UpdateVmNetworkConfigMsg msg, JoinPoint joinPoint) {
        // Runs as chain task GuestToolsManagerImpl$22 for the VM, with the message and a fresh
        // reply.
        ajc$this.thdf.chainSubmit(new GuestToolsManagerImpl$22(ajc$this, msg, new AsyncBackup[0], msg.getVmInstanceUuid(), msg, new UpdateVmNetworkConfigReply()));
    }

    /**
     * One port per NIC of the VM: all its NICs, or only the listed ones.
     */
    List<Map<String, Object>> getVmPortsConfig(String vmUuid, List<String> vmNicUuids, String haState) {
        // The VM row is needed only to tell which NIC sits on its default L3 network.
        VmInstanceVO vm = dbf.findByUuid(vmUuid, VmInstanceVO.class);
        Q q = Q.New(VmNicVO.class).eq(VmNicVO_.vmInstanceUuid, vmUuid);
        // A null list and an empty list are treated alike.
        if (vmNicUuids != null && !vmNicUuids.isEmpty()) {
            q.in(ResourceVO_.uuid, vmNicUuids);
        }
        List<VmNicVO> nics = q.list();
        List<Map<String, Object>> ports = new ArrayList<>();
        for (VmNicVO nic : nics) {
            // LinkedHashMap keeps the keys in insertion order: vmNicUuid, mac, ip, netmask,
            // gateway, isDefault, then haState if one is given.
            Map<String, Object> port = new LinkedHashMap<>();
            port.put("vmNicUuid", nic.getUuid());
            port.put("mac", nic.getMac());
            port.put("ip", nic.getIp());
            port.put("netmask", nic.getNetmask());
            port.put("gateway", nic.getGateway());
            // A NIC with no L3 network gets false. Example: a NIC on l3-a with VM default l3-a
            // gives true, and one on l3-b gives false.
            port.put("isDefault", nic.getL3NetworkUuid() != null && nic.getL3NetworkUuid().equals(vm.getDefaultL3NetworkUuid()));
            // With a null haState the key is left out entirely, rather than stored with a null
            // value.
            if (haState != null) {
                port.put("haState", haState);
            }
            ports.add(port);
        }
        return ports;
    }

    /**
     * The IP of the VM's NIC on its default L3 network, or null.
     */
    String getVmDefaultIp(VmInstanceVO vm) {
        return Q.New(VmNicVO.class).eq(VmNicVO_.vmInstanceUuid, vm.getUuid())
                .eq(VmNicVO_.l3NetworkUuid, vm.getDefaultL3NetworkUuid()).select(VmNicVO_.ip).findValue();
    }

    private VmConfigSyncOnGuestMsg newVmConfigSyncOnGuestMsg(VmInstanceVO vm) {
        // Every guest sync message starts here: it names the VM and its host and is routed to the
        // "host" service by host UUID. Callers then add ports, a hostname, DNS servers or
        // specifications.
        VmConfigSyncOnGuestMsg msg = new VmConfigSyncOnGuestMsg();
        msg.setVmInstanceUuid(vm.getUuid());
        msg.setHostUuid(vm.getHostUuid());
        bus.makeTargetServiceIdByResourceUuid(msg, "host", vm.getHostUuid());
        return msg;
    }

    /**
     * Syncs the VM's config into its guest: the ports first, then the custom specification, or
     * the hostname and DNS when the ports did not go through.
     */
    void syncVmConfig(String vmUuid) {
        // Sends every NIC with no HA state. GuestToolsManagerImpl$30 gets the VM UUID and goes on
        // from the result of the ports sync.
        syncPortsToVm(vmUuid, getVmPortsConfig(vmUuid, null, null), new GuestToolsManagerImpl$30(this, null, new AsyncBackup[0], vmUuid));
    }

    private void syncPortsToVm(String vmUuid, List nicList, ReturnValueCompletion completion) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_41, this, this, new Object[]{vmUuid, nicList, completion});
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new GuestToolsManagerImpl$AjcClosure41(new Object[]{this, vmUuid, nicList, completion, joinPoint}), joinPoint);
    }

    static final void syncPortsToVm_aroundBody40(GuestToolsManagerImpl ajc$this, String vmUuid, List nicList, ReturnValueCompletion completion, JoinPoint joinPoint) {
        // The VM row is loaded again here, so the message names the host the VM is on at this
        // moment.
        VmConfigSyncOnGuestMsg msg = ajc$this.newVmConfigSyncOnGuestMsg(ajc$this.dbf.findByUuid(vmUuid, VmInstanceVO.class));
        msg.setPorts(nicList);
        // GuestToolsManagerImpl$31 receives the VM UUID, the port list and the completion.
        ajc$this.bus.send(msg, new GuestToolsManagerImpl$31(ajc$this, completion, new AsyncBackup[0], vmUuid, nicList, completion));
    }

    void syncHostnameToVm(String vmUuid) {
        String hostname = VmSystemTags.HOSTNAME.getTokenByResourceUuid(vmUuid, VmSystemTags.HOSTNAME_TOKEN);
        // A VM with no hostname tag gets no message at all.
        if (hostname == null) {
            return;
        }
        VmInstanceVO vm = dbf.findByUuid(vmUuid, VmInstanceVO.class);
        VmConfigSyncOnGuestMsg msg = newVmConfigSyncOnGuestMsg(vm);
        msg.setHostname(hostname);
        // GuestToolsManagerImpl$32 gets the VM row and its UUID.
        bus.send(msg, new GuestToolsManagerImpl$32(this, null, new AsyncBackup[0], vm, vmUuid));
    }

    /**
     * The DNS servers of the VM's default L3 network.
     */
    void syncDnsToVm(String vmUuid) {
        VmInstanceVO vm = dbf.findByUuid(vmUuid, VmInstanceVO.class);
        List<String> dns = Q.New(L3NetworkDnsVO.class).eq(L3NetworkDnsVO_.l3NetworkUuid, vm.getDefaultL3NetworkUuid())
                .select(L3NetworkDnsVO_.dns).listValues();
        // A default L3 network with no DNS rows sends nothing.
        if (dns.isEmpty()) {
            return;
        }
        VmConfigSyncOnGuestMsg msg = newVmConfigSyncOnGuestMsg(vm);
        msg.setDns(dns);
        // GuestToolsManagerImpl$33 gets the VM row.
        bus.send(msg, new GuestToolsManagerImpl$33(this, null, new AsyncBackup[0], vm));
    }

    void syncCustomSpecificationToVm(String vmUuid) {
        List<VmCustomSpecificationVO> vos = Q.New(VmCustomSpecificationVO.class).eq(VmCustomSpecificationVO_.vmInstanceUuid, vmUuid).list();
        // A VM with no specifications sends nothing.
        if (vos.isEmpty()) {
            return;
        }
        VmConfigSyncOnGuestMsg msg = newVmConfigSyncOnGuestMsg(dbf.findByUuid(vmUuid, VmInstanceVO.class));
        // All of the VM's specification contents go into one message, in list order.
        msg.setCustomSpecifications(vos.stream().map(VmCustomSpecificationVO::getContent).collect(Collectors.toList()));
        // GuestToolsManagerImpl$34 receives the specification rows as well as the VM UUID.
        bus.send(msg, new GuestToolsManagerImpl$34(this, null, new AsyncBackup[0], vmUuid, vos));
    }

    private void handle(APICreateVmCustomSpecificationMsg msg) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_23, this, this, msg);
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new GuestToolsManagerImpl$AjcClosure23(new Object[]{this, msg, joinPoint}), joinPoint);
    }

    static final void handle_aroundBody22(GuestToolsManagerImpl ajc$this, APICreateVmCustomSpecificationMsg msg, JoinPoint joinPoint) {
        VmCustomSpecificationVO vo = new VmCustomSpecificationVO();
        // The caller's resource UUID is used when given; otherwise a fresh UUID is made.
        vo.setUuid(msg.getResourceUuid() != null ? msg.getResourceUuid() : Message.uuid());
        vo.setVmInstanceUuid(msg.getVmInstanceUuid());
        vo.setContent(msg.getContent());
        APICreateVmCustomSpecificationEvent evt = new APICreateVmCustomSpecificationEvent(msg.getId());
        // The event carries the refreshed row.
        evt.setInventory(VmCustomSpecificationInventory.valueOf(ajc$this.dbf.persistAndRefresh(vo)));
        ajc$this.bus.publish(evt);
    }

    private void handle(APIDeleteVmCustomSpecificationMsg msg) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_25, this, this, msg);
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new GuestToolsManagerImpl$AjcClosure25(new Object[]{this, msg, joinPoint}), joinPoint);
    }

    static final void handle_aroundBody24(GuestToolsManagerImpl ajc$this, APIDeleteVmCustomSpecificationMsg msg, JoinPoint joinPoint) {
        // Removes the row by its UUID and then publishes the event.
        ajc$this.dbf.removeByPrimaryKey(msg.getUuid(), VmCustomSpecificationVO.class);
        ajc$this.bus.publish(new APIDeleteVmCustomSpecificationEvent(msg.getId()));
    }

    private void handle(APIUpdateVmCustomSpecificationMsg msg) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_27, this, this, msg);
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new GuestToolsManagerImpl$AjcClosure27(new Object[]{this, msg, joinPoint}), joinPoint);
    }

    static final void handle_aroundBody26(GuestToolsManagerImpl ajc$this, APIUpdateVmCustomSpecificationMsg msg, JoinPoint joinPoint) {
        VmCustomSpecificationVO vo = ajc$this.dbf.findByUuid(msg.getUuid(), VmCustomSpecificationVO.class);
        // Only the content is replaced; the VM link stays as stored.
        vo.setContent(msg.getContent());
        APIUpdateVmCustomSpecificationEvent evt = new APIUpdateVmCustomSpecificationEvent(msg.getId());
        evt.setInventory(VmCustomSpecificationInventory.valueOf(ajc$this.dbf.updateAndRefresh(vo)));
        ajc$this.bus.publish(evt);
    }

    /**
     * After a VM starts, its port config goes to its host and then its config into its guest.
     */
    @Override
    public void afterStartVm(VmInstanceInventory inv) {
        // The sync is submitted with a null backup, and afterStartVm returns without waiting for
        // it.
        thdf.chainSubmit(new GuestToolsManagerImpl$40(this, null, new AsyncBackup[0], inv.getUuid()));
    }
}
