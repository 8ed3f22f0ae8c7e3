package org.fenlario.guesttools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.compute.host.MevocoKVMAgentCommands;
import org.fenlario.compute.vm.VmPreStopExtensionPoint;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.config.ResourceConfigFacade;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.core.workflow.FlowChainBuilder;
import org.fenlario.guesttools.kvm.GuestToolsKvmBackend;
import org.fenlario.header.Service;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowChain;
import org.fenlario.header.image.ImagePlatform;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.tag.SystemTagStore;
import org.fenlario.header.vm.VmInstanceInventory;
import org.fenlario.header.vm.VmInstanceVO;
import org.fenlario.header.vm.VmInstanceVO_;
import org.fenlario.kvm.KVMHostInventory;
import org.fenlario.kvm.KVMPingAgentNoFailureExtensionPoint;
import org.fenlario.core.Platform;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/**
 * The service "guest.tools". Its anonymous classes stand as the numbered GuestToolsManagerImpl$N
 * files, so this file declares none.
 */
public class GuestToolsManagerImpl implements Service, KVMPingAgentNoFailureExtensionPoint, VmPreStopExtensionPoint {
    static final CLogger logger = Utils.getLogger(GuestToolsManagerImpl.class);

    final CloudBus bus;
    final DatabaseFacade dbf;
    final ThreadFacade thdf;
    final ResourceConfigFacade rcf;
    private final Map<String, GuestToolsHypervisorBackend> backends = new HashMap<>();

    public GuestToolsManagerImpl(CloudBus bus, DatabaseFacade dbf, ThreadFacade thdf, ResourceConfigFacade rcf) {
        this.bus = bus;
        this.dbf = dbf;
        this.thdf = thdf;
        this.rcf = rcf;
        GuestToolsHypervisorBackend kvm = new GuestToolsKvmBackend(bus, dbf);
        backends.put(kvm.getHypervisorType(), kvm);
    }

    GuestToolsHypervisorBackend getGuestToolsHypervisorBackend(GuestToolsAgentType type) {
        return backends.get(type.getHypervisorType());
    }

    @Override
    public String getId() {
        return "guest.tools";
    }

    @Override
    public boolean start() {
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg instanceof APIMessage) {
            handleApiMessage((APIMessage) msg);
        } else {
            handleLocalMessage(msg);
        }
    }

    private void handleApiMessage(APIMessage msg) {
        // scripts, commands and files

        // guest tools state and info
        if (msg instanceof APIUpdateGuestToolsStateMsg) { handle((APIUpdateGuestToolsStateMsg) msg); return; }
        if (msg instanceof APIGetVmGuestToolsInfoMsg) { handle((APIGetVmGuestToolsInfoMsg) msg); return; }

        // guest tools ISO

        // network config and custom specifications

        unknownMessage(msg);
    }

    private void handleLocalMessage(Message msg) {
        // scripts, commands and files

        // guest tools state and info
        if (msg instanceof UpdateGuestToolsStateMsg) { handle((UpdateGuestToolsStateMsg) msg); return; }
        if (msg instanceof GetVmGuestToolsInfoMsg) { handle((GetVmGuestToolsInfoMsg) msg); return; }

        // guest tools ISO

        // network config and custom specifications

        unknownMessage(msg);
    }

    private void unknownMessage(Message msg) {
        MessageReply reply = new MessageReply();
        reply.setError(Platform.operr("the service guest.tools does not handle %s", msg.getMessageName()));
        bus.reply(msg, reply);
    }

    // ---- scripts, commands and files ----


    // ---- guest tools state and info ----

    static final String GUEST_TOOL_STATE_WITHOUT_HOST_QUEUE = "guest-tools-state-without-host";
    static final String GUEST_TOOLS_TAG = "guestTools";
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_21;
    private static JoinPoint.StaticPart ajc$tjp_29;
    private static JoinPoint.StaticPart ajc$tjp_31;
    private static JoinPoint.StaticPart ajc$tjp_43;

    static {
        ajc$preClinitGuestToolsState();
    }

    /**
     * What the state update steps learn of one VM. The events stay noOperation until a step sets
     * them.
     */
    static class GuestToolsInfoBundle {
        GuestToolsZWatchStateEvent zEvent = GuestToolsZWatchStateEvent.noOperation;
        String zwatchVerion;
        GuestToolsQgaStateEvent qgaEvent = GuestToolsQgaStateEvent.noOperation;
        String qgaVersion;
        String osType;
        String platform;

        static void makeNoQgaOperationBundle(GuestToolsInfoBundle bundle) {
            bundle.qgaEvent = GuestToolsQgaStateEvent.noOperation;
        }
    }

    @Override
    public void kvmPingAgentNoFailure(KVMHostInventory host, NoErrorCompletion completion) {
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
        msg.setServiceTypeList(Arrays.asList(GuestToolsServiceType.values()));
        ajc$this.bus.makeTargetServiceIdByResourceUuid(msg, "guest.tools", host.getUuid());
        ajc$this.bus.send(msg, new GuestToolsManagerImpl$1(ajc$this, completion, new AsyncBackup[0], host));
        completion.done();
    }

    void updateGuestToolsState(UpdateGuestToolsStateMsg msg, ReturnValueCompletion<List<GuestToolsStateInventory>> completion) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, new Object[]{msg, completion});
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new GuestToolsManagerImpl$AjcClosure3(new Object[]{this, msg, completion, joinPoint}), joinPoint);
    }

    /**
     * An update of one VM alone queues behind the VM's other updates; a host's update runs at
     * once. Both answer the list of the updated states.
     */
    static final void updateGuestToolsState_aroundBody2(GuestToolsManagerImpl ajc$this, UpdateGuestToolsStateMsg msg, ReturnValueCompletion completion, JoinPoint joinPoint) {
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
        if (msg.getVmInstanceUuid() != null) {
            VmInstanceVO vm = dbf.findByUuid(msg.getVmInstanceUuid(), VmInstanceVO.class);
            if (msg.getHostUuid() == null) {
                msg.setHostUuid(vm.getHostUuid());
            }
            vmInstanceUuidList.add(vm.getUuid());
        } else {
            vmInstanceUuidList.addAll(Q.New(VmInstanceVO.class).select(VmInstanceVO_.uuid).eq(VmInstanceVO_.hostUuid, msg.getHostUuid()).listValues());
        }
        Map<String, GuestToolsInfoBundle> bundles = new HashMap<>();
        vmInstanceUuidList.forEach(vmUuid -> bundles.put(vmUuid, new GuestToolsInfoBundle()));
        FlowChain chain = FlowChainBuilder.newSimpleFlowChain();
        chain.setName(String.format("update-guest-tools-state-of-vm-%s-on-host-%s", msg.getVmInstanceUuid(), msg.getHostUuid()));
        chain.then(new GuestToolsManagerImpl$3(this, msg, vmInstanceUuidList, bundles))
                .then(new GuestToolsManagerImpl$4(this, msg, vmInstanceUuidList, bundles))
                .then(new GuestToolsManagerImpl$5(this, msg, vmInstanceUuidList, bundles))
                .done(new GuestToolsManagerImpl$6(this, completion, new AsyncBackup[0], completion, vmInstanceUuidList))
                .error(new GuestToolsManagerImpl$7(this, completion, new AsyncBackup[0], completion))
                .start();
    }

    String guestToolsStateUpdateSync(String vmUuid) {
        return String.format("update-guest-tools-state-of-vm-%s", vmUuid);
    }

    GuestToolsQgaStateEvent getGuestToolsEventByState(String vmUuid, MevocoKVMAgentCommands.GuestToolsState state) {
        logger.debug(String.format("vm[uuid:%s] qga running: %s", vmUuid, state.isRunning()));
        return state.isRunning() ? GuestToolsQgaStateEvent.started : GuestToolsQgaStateEvent.stopped;
    }

    void repairGuestToolsOsTypeAndPlatform(String vmUuid, String osType, String platform) {
        thdf.chainSubmit(new GuestToolsManagerImpl$29(this, null, new AsyncBackup[0], vmUuid, osType, platform));
    }

    private void handle(UpdateGuestToolsStateMsg msg) {
        updateGuestToolsState(msg, new GuestToolsManagerImpl$10(this, msg, new AsyncBackup[0], new UpdateGuestToolsStateReply(), msg));
    }

    private void handle(APIUpdateGuestToolsStateMsg msg) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this, new Object[]{msg});
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new GuestToolsManagerImpl$AjcClosure11(new Object[]{this, msg, joinPoint}), joinPoint);
    }

    static final void handle_aroundBody10(GuestToolsManagerImpl ajc$this, APIUpdateGuestToolsStateMsg msg, JoinPoint joinPoint) {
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
        ajc$this.thdf.chainSubmit(new GuestToolsManagerImpl$17(ajc$this, msg, new AsyncBackup[0], msg));
    }

    void getGuestToolsInfo(VmInstanceVO vm, GuestToolsHypervisorBackend bkd, Set<String> debugItems, boolean readMetricOnly, ReturnValueCompletion<GetVmGuestToolsInfoReply> completion) {
        getVmGuestToolsInfoInnerFlow(vm, bkd, debugItems, readMetricOnly, completion);
    }

    private void getVmGuestToolsInfoInnerFlow(VmInstanceVO vm, GuestToolsHypervisorBackend bkd, Set<String> debugItems, boolean readMetricOnly, ReturnValueCompletion<GetVmGuestToolsInfoReply> completion) {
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
        chain.then(new GuestToolsManagerImpl$19(ajc$this, bkd, vm, readMetricOnly, reply))
                .then(new GuestToolsManagerImpl$18(ajc$this, debugItems, bkd, vm, reply))
                .done(new GuestToolsManagerImpl$20(ajc$this, completion, new AsyncBackup[0], completion, reply))
                .error(new GuestToolsManagerImpl$21(ajc$this, completion, new AsyncBackup[0], completion))
                .start();
    }

    @Override
    public void preStopVm(VmInstanceInventory inv, Completion completion) {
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
        GuestToolsAgentType type = GuestToolsAgentType.fromImagePlatformAndHypervisorType(ImagePlatform.valueOf(inv.getPlatform()), inv.getHypervisorType());
        if (type == null) {
            completion.success();
            return;
        }
        GuestToolsHypervisorBackend bkd = ajc$this.getGuestToolsHypervisorBackend(type);
        FlowChain chain = FlowChainBuilder.newSimpleFlowChain();
        chain.setName(String.format("check-guest-tools-of-vm-%s-before-stop", inv.getUuid()));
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
        List<String> tags = SystemTagStore.getTags(vmUuid);
        tags.removeIf(tag -> tag.startsWith(GUEST_TOOLS_TAG + "::"));
        tags.add(GUEST_TOOLS_TAG + "::" + version);
    }

    private static void ajc$preClinitGuestToolsState() {
        Factory factory = new Factory("GuestToolsManagerImpl.java", GuestToolsManagerImpl.class);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "kvmPingAgentNoFailure", "org.fenlario.guesttools.GuestToolsManagerImpl",
                "org.fenlario.kvm.KVMHostInventory:org.fenlario.header.core.NoErrorCompletion", "host:completion", "", "void"), 0);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "updateGuestToolsState", "org.fenlario.guesttools.GuestToolsManagerImpl",
                "org.fenlario.guesttools.UpdateGuestToolsStateMsg:org.fenlario.header.core.ReturnValueCompletion", "msg:completion", "", "void"), 0);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handle", "org.fenlario.guesttools.GuestToolsManagerImpl",
                "org.fenlario.guesttools.APIUpdateGuestToolsStateMsg", "msg", "", "void"), 0);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handle", "org.fenlario.guesttools.GuestToolsManagerImpl",
                "org.fenlario.guesttools.APIGetVmGuestToolsInfoMsg", "msg", "", "void"), 0);
        ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handle", "org.fenlario.guesttools.GuestToolsManagerImpl",
                "org.fenlario.guesttools.GetVmGuestToolsInfoMsg", "msg", "", "void"), 0);
        ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getVmGuestToolsInfoInnerFlow", "org.fenlario.guesttools.GuestToolsManagerImpl",
                "org.fenlario.header.vm.VmInstanceVO:org.fenlario.guesttools.GuestToolsHypervisorBackend:java.util.Set:boolean:org.fenlario.header.core.ReturnValueCompletion",
                "vm:bkd:debugItems:readMetricOnly:completion", "", "void"), 0);
        ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "getVmGuestToolsInfo", "org.fenlario.guesttools.GuestToolsManagerImpl",
                "org.fenlario.header.vm.VmInstanceInventory:org.fenlario.header.core.Completion", "inv:completion", "", "void"), 0);
    }


    // ---- guest tools ISO ----


    // ---- network config and custom specifications ----

}
