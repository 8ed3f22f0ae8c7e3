package org.fenlario.guesttools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.config.ResourceConfigFacade;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SimpleQuery;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.core.workflow.FlowChainBuilder;
import org.fenlario.guesttools.kvm.GuestToolsKvmBackend;
import org.fenlario.header.Service;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowChain;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.image.ImagePlatform;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.vm.VmInstanceVO;
import org.fenlario.core.Platform;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/**
 * The service "guest.tools". Its anonymous classes stand as the numbered GuestToolsManagerImpl$N
 * files, so this file declares none.
 */
public class GuestToolsManagerImpl implements Service {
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
        loadGuestTools();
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

        // guest tools ISO
        if (msg instanceof APIGetLatestGuestToolsForVmMsg) { handle((APIGetLatestGuestToolsForVmMsg) msg); return; }
        if (msg instanceof APIAttachGuestToolsIsoToVmMsg) { handle((APIAttachGuestToolsIsoToVmMsg) msg); return; }
        if (msg instanceof APIDetachGuestToolsIsoFromVmMsg) { handle((APIDetachGuestToolsIsoFromVmMsg) msg); return; }

        // network config and custom specifications

        unknownMessage(msg);
    }

    private void handleLocalMessage(Message msg) {
        // scripts, commands and files

        // guest tools state and info

        // guest tools ISO
        if (msg instanceof DownloadGuestToolsIsoToHostMsg) { handle((DownloadGuestToolsIsoToHostMsg) msg); return; }
        if (msg instanceof AttachGuestToolsIsoToVmMsg) { handle((AttachGuestToolsIsoToVmMsg) msg); return; }
        if (msg instanceof DetachGuestToolsIsoFromVmMsg) { handle((DetachGuestToolsIsoFromVmMsg) msg); return; }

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


    // ---- guest tools ISO ----

    private static final String GUEST_TOOLS_FILE = "/guesttools/guest-tools.csv";
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static JoinPoint.StaticPart ajc$tjp_35;
    private static JoinPoint.StaticPart ajc$tjp_37;
    private static JoinPoint.StaticPart ajc$tjp_39;

    static {
        ajc$preClinit$guestToolsIso();
    }

    private static void ajc$preClinit$guestToolsIso() {
        Factory factory = new Factory("GuestToolsManagerImpl.java", GuestToolsManagerImpl.class);
        ajc$tjp_15 = makeHandleSJP(factory, "APIGetLatestGuestToolsForVmMsg", 540);
        ajc$tjp_17 = makeHandleSJP(factory, "APIAttachGuestToolsIsoToVmMsg", 560);
        ajc$tjp_19 = makeHandleSJP(factory, "APIDetachGuestToolsIsoFromVmMsg", 573);
        ajc$tjp_35 = makeHandleSJP(factory, "DownloadGuestToolsIsoToHostMsg", 1012);
        ajc$tjp_37 = makeHandleSJP(factory, "AttachGuestToolsIsoToVmMsg", 1060);
        ajc$tjp_39 = makeHandleSJP(factory, "DetachGuestToolsIsoFromVmMsg", 1105);
    }

    private static JoinPoint.StaticPart makeHandleSJP(Factory factory, String msgClass, int line) {
        return factory.makeSJP("method-execution", factory.makeMethodSig("2", "handle", "org.fenlario.guesttools.GuestToolsManagerImpl",
                "org.fenlario.guesttools." + msgClass, "msg", "", "void"), line);
    }

    /** Records the guest tools that this management node ships, one GuestToolsVO row a line of the data file. */
    private void loadGuestTools() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(GuestToolsManagerImpl.class.getResourceAsStream(GUEST_TOOLS_FILE), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isBlank() || line.startsWith("#")) {
                    continue;
                }
                String[] fields = line.trim().split("\\s*,\\s*");
                GuestToolsVO vo = new GuestToolsVO();
                vo.setUuid(Message.uuid());
                vo.setManagementNodeUuid(Platform.getManagementServerId());
                vo.setAgentType(fields[0]);
                vo.setHypervisorType(fields[1]);
                vo.setArchitecture(fields[2]);
                vo.setVersion(fields[3]);
                dbf.persist(vo);
            }
        } catch (IOException e) {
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
        GuestToolsAgentType agentType = GuestToolsAgentType.fromImagePlatformAndHypervisorType(ImagePlatform.valueOf(vm.getPlatform()), vm.getHypervisorType());
        GuestToolsVO vo = agentType == null ? null : new GuestToolsManagerImpl$13(ajc$this, msg, agentType).execute();
        if (vo == null) {
            reply.setError(Platform.operr("this management node has no guest tools for vm[uuid:%s, platform:%s, architecture:%s]", vm.getUuid(), vm.getPlatform(), vm.getArchitecture()));
        } else {
            reply.setInventory(GuestToolsInventory.valueOf(vo));
        }
        ajc$this.bus.reply(msg, reply);
    }

    private void handle(APIAttachGuestToolsIsoToVmMsg msg) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_17, this, this, msg);
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(new GuestToolsManagerImpl$AjcClosure17(new Object[]{this, msg, joinPoint}), joinPoint);
    }

    static final void handle_aroundBody16(GuestToolsManagerImpl ajc$this, APIAttachGuestToolsIsoToVmMsg msg, JoinPoint joinPoint) {
        AttachGuestToolsIsoToVmMsg amsg = new AttachGuestToolsIsoToVmMsg();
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
        GuestToolsHypervisorBackend backend = host == null ? null : ajc$this.backends.get(host.getHypervisorType());
        String mnToolsVersion = Q.New(GuestToolsVO.class).eq(GuestToolsVO_.managementNodeUuid, Platform.getManagementServerId())
                .orderBy(GuestToolsVO_.createDate, SimpleQuery.Od.DESC).limit(1).select(GuestToolsVO_.version).findValue();
        if (backend == null || mnToolsVersion == null) {
            reply.setError(Platform.operr("this management node has no guest tools iso for host[uuid:%s]", msg.getHostUuid()));
            ajc$this.bus.reply(msg, reply);
            return;
        }
        ajc$this.thdf.chainSubmit(new GuestToolsManagerImpl$23(ajc$this, msg, new AsyncBackup[0], backend, msg, mnToolsVersion, reply));
    }

    private void handle(AttachGuestToolsIsoToVmMsg msg) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_37, this, this, msg);
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(new GuestToolsManagerImpl$AjcClosure37(new Object[]{this, msg, joinPoint}), joinPoint);
    }

    static final void handle_aroundBody36(GuestToolsManagerImpl ajc$this, AttachGuestToolsIsoToVmMsg msg, JoinPoint joinPoint) {
        AttachGuestToolsIsoToVmReply reply = new AttachGuestToolsIsoToVmReply();
        VmInstanceVO vm = ajc$this.dbf.findByUuid(msg.getVmInstanceUuid(), VmInstanceVO.class);
        FlowChain chain = FlowChainBuilder.newSimpleFlowChain();
        chain.setName(String.format("attach-guest-tools-iso-to-vm-%s", msg.getVmInstanceUuid()));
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
        ajc$this.thdf.chainSubmit(new GuestToolsManagerImpl$28(ajc$this, msg, new AsyncBackup[0], msg, vm, new DetachGuestToolsIsoFromVmReply()));
    }


    // ---- network config and custom specifications ----

}
