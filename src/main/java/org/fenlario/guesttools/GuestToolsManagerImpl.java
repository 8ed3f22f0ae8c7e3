package org.fenlario.guesttools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.compute.vm.VmInstanceStartExtensionPoint;
import org.fenlario.compute.vm.VmSystemTags;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.config.ResourceConfigFacade;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.guesttools.advanced.APICreateVmCustomSpecificationEvent;
import org.fenlario.guesttools.advanced.APICreateVmCustomSpecificationMsg;
import org.fenlario.guesttools.advanced.APIDeleteVmCustomSpecificationEvent;
import org.fenlario.guesttools.advanced.APIDeleteVmCustomSpecificationMsg;
import org.fenlario.guesttools.advanced.APIUpdateVmCustomSpecificationEvent;
import org.fenlario.guesttools.advanced.APIUpdateVmCustomSpecificationMsg;
import org.fenlario.guesttools.advanced.VmCustomSpecificationInventory;
import org.fenlario.guesttools.advanced.VmCustomSpecificationVO;
import org.fenlario.guesttools.advanced.VmCustomSpecificationVO_;
import org.fenlario.guesttools.kvm.GuestToolsKvmBackend;
import org.fenlario.header.Service;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.network.l3.L3NetworkDnsVO;
import org.fenlario.header.network.l3.L3NetworkDnsVO_;
import org.fenlario.header.vm.VmConfigSyncOnGuestMsg;
import org.fenlario.header.vm.VmInstanceInventory;
import org.fenlario.header.vm.VmInstanceVO;
import org.fenlario.header.vm.VmNicVO;
import org.fenlario.header.vm.VmNicVO_;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.core.Platform;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/**
 * The service "guest.tools". Its anonymous classes stand as the numbered GuestToolsManagerImpl$N
 * files, so this file declares none.
 */
public class GuestToolsManagerImpl implements Service, VmInstanceStartExtensionPoint {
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

        // guest tools ISO

        // network config and custom specifications
        if (msg instanceof APIUpdateVmNetworkConfigMsg) { handle((APIUpdateVmNetworkConfigMsg) msg); return; }
        if (msg instanceof APICreateVmCustomSpecificationMsg) { handle((APICreateVmCustomSpecificationMsg) msg); return; }
        if (msg instanceof APIUpdateVmCustomSpecificationMsg) { handle((APIUpdateVmCustomSpecificationMsg) msg); return; }
        if (msg instanceof APIDeleteVmCustomSpecificationMsg) { handle((APIDeleteVmCustomSpecificationMsg) msg); return; }

        unknownMessage(msg);
    }

    private void handleLocalMessage(Message msg) {
        // scripts, commands and files

        // guest tools state and info

        // guest tools ISO

        // network config and custom specifications
        if (msg instanceof UpdateVmNetworkConfigMsg) { handle((UpdateVmNetworkConfigMsg) msg); return; }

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


    // ---- network config and custom specifications ----

    static final VmConfigSyncHelper vmConfigSyncHelper = new VmConfigSyncHelper();
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_23;
    private static JoinPoint.StaticPart ajc$tjp_25;
    private static JoinPoint.StaticPart ajc$tjp_27;
    private static JoinPoint.StaticPart ajc$tjp_33;
    private static JoinPoint.StaticPart ajc$tjp_41;

    static {
        ajc$preClinitNetworkConfig();
    }

    private static void ajc$preClinitNetworkConfig() {
        Factory factory = new Factory("GuestToolsManagerImpl.java", GuestToolsManagerImpl.class);
        ajc$tjp_13 = methodSJP(factory, "handle", "org.fenlario.guesttools.APIUpdateVmNetworkConfigMsg", "msg");
        ajc$tjp_23 = methodSJP(factory, "handle", "org.fenlario.guesttools.advanced.APICreateVmCustomSpecificationMsg", "msg");
        ajc$tjp_25 = methodSJP(factory, "handle", "org.fenlario.guesttools.advanced.APIDeleteVmCustomSpecificationMsg", "msg");
        ajc$tjp_27 = methodSJP(factory, "handle", "org.fenlario.guesttools.advanced.APIUpdateVmCustomSpecificationMsg", "msg");
        ajc$tjp_33 = methodSJP(factory, "handle", "org.fenlario.guesttools.UpdateVmNetworkConfigMsg", "msg");
        ajc$tjp_41 = methodSJP(factory, "syncPortsToVm",
                "java.lang.String:java.util.List:org.fenlario.header.core.ReturnValueCompletion", "vmUuid:nicList:completion");
    }

    private static JoinPoint.StaticPart methodSJP(Factory factory, String name, String paramTypes, String paramNames) {
        return factory.makeSJP("method-execution", factory.makeMethodSig("2", name,
                "org.fenlario.guesttools.GuestToolsManagerImpl", paramTypes, paramNames, "", "void"), 0);
    }

    private void handle(APIUpdateVmNetworkConfigMsg msg) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_13, this, this, msg);
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new GuestToolsManagerImpl$AjcClosure13(new Object[]{this, msg, joinPoint}), joinPoint);
    }

    static final void handle_aroundBody12(GuestToolsManagerImpl self, APIUpdateVmNetworkConfigMsg msg, JoinPoint joinPoint) {
        UpdateVmNetworkConfigMsg umsg = new UpdateVmNetworkConfigMsg();
        umsg.setVmInstanceUuid(msg.getVmInstanceUuid());
        umsg.setVmNicUuids(msg.getVmNicUuids());
        umsg.setHaState(msg.getHaState());
        self.bus.makeTargetServiceIdByResourceUuid(umsg, "guest.tools", msg.getVmInstanceUuid());
        self.bus.send(umsg, new GuestToolsManagerImpl$12(self, msg, new AsyncBackup[0], new APIUpdateVmNetworkConfigEvent(msg.getId())));
    }

    private void handle(UpdateVmNetworkConfigMsg msg) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_33, this, this, msg);
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new GuestToolsManagerImpl$AjcClosure33(new Object[]{this, msg, joinPoint}), joinPoint);
    }

    static final void handle_aroundBody32(GuestToolsManagerImpl self, UpdateVmNetworkConfigMsg msg, JoinPoint joinPoint) {
        self.thdf.chainSubmit(new GuestToolsManagerImpl$22(self, msg, new AsyncBackup[0], msg.getVmInstanceUuid(), msg, new UpdateVmNetworkConfigReply()));
    }

    /**
     * One port per NIC of the VM: all its NICs, or only the listed ones.
     */
    List<Map<String, Object>> getVmPortsConfig(String vmUuid, List<String> vmNicUuids, String haState) {
        VmInstanceVO vm = dbf.findByUuid(vmUuid, VmInstanceVO.class);
        Q q = Q.New(VmNicVO.class).eq(VmNicVO_.vmInstanceUuid, vmUuid);
        if (vmNicUuids != null && !vmNicUuids.isEmpty()) {
            q.in(ResourceVO_.uuid, vmNicUuids);
        }
        List<VmNicVO> nics = q.list();
        List<Map<String, Object>> ports = new ArrayList<>();
        for (VmNicVO nic : nics) {
            Map<String, Object> port = new LinkedHashMap<>();
            port.put("vmNicUuid", nic.getUuid());
            port.put("mac", nic.getMac());
            port.put("ip", nic.getIp());
            port.put("netmask", nic.getNetmask());
            port.put("gateway", nic.getGateway());
            port.put("isDefault", nic.getL3NetworkUuid() != null && nic.getL3NetworkUuid().equals(vm.getDefaultL3NetworkUuid()));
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
        syncPortsToVm(vmUuid, getVmPortsConfig(vmUuid, null, null), new GuestToolsManagerImpl$30(this, null, new AsyncBackup[0], vmUuid));
    }

    private void syncPortsToVm(String vmUuid, List nicList, ReturnValueCompletion completion) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_41, this, this, new Object[]{vmUuid, nicList, completion});
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new GuestToolsManagerImpl$AjcClosure41(new Object[]{this, vmUuid, nicList, completion, joinPoint}), joinPoint);
    }

    static final void syncPortsToVm_aroundBody40(GuestToolsManagerImpl self, String vmUuid, List nicList, ReturnValueCompletion completion, JoinPoint joinPoint) {
        VmConfigSyncOnGuestMsg msg = self.newVmConfigSyncOnGuestMsg(self.dbf.findByUuid(vmUuid, VmInstanceVO.class));
        msg.setPorts(nicList);
        self.bus.send(msg, new GuestToolsManagerImpl$31(self, completion, new AsyncBackup[0], vmUuid, nicList, completion));
    }

    void syncHostnameToVm(String vmUuid) {
        String hostname = VmSystemTags.HOSTNAME.getTokenByResourceUuid(vmUuid, VmSystemTags.HOSTNAME_TOKEN);
        if (hostname == null) {
            return;
        }
        VmInstanceVO vm = dbf.findByUuid(vmUuid, VmInstanceVO.class);
        VmConfigSyncOnGuestMsg msg = newVmConfigSyncOnGuestMsg(vm);
        msg.setHostname(hostname);
        bus.send(msg, new GuestToolsManagerImpl$32(this, null, new AsyncBackup[0], vm, vmUuid));
    }

    /**
     * The DNS servers of the VM's default L3 network.
     */
    void syncDnsToVm(String vmUuid) {
        VmInstanceVO vm = dbf.findByUuid(vmUuid, VmInstanceVO.class);
        List<String> dns = Q.New(L3NetworkDnsVO.class).eq(L3NetworkDnsVO_.l3NetworkUuid, vm.getDefaultL3NetworkUuid())
                .select(L3NetworkDnsVO_.dns).listValues();
        if (dns.isEmpty()) {
            return;
        }
        VmConfigSyncOnGuestMsg msg = newVmConfigSyncOnGuestMsg(vm);
        msg.setDns(dns);
        bus.send(msg, new GuestToolsManagerImpl$33(this, null, new AsyncBackup[0], vm));
    }

    void syncCustomSpecificationToVm(String vmUuid) {
        List<VmCustomSpecificationVO> vos = Q.New(VmCustomSpecificationVO.class).eq(VmCustomSpecificationVO_.vmInstanceUuid, vmUuid).list();
        if (vos.isEmpty()) {
            return;
        }
        VmConfigSyncOnGuestMsg msg = newVmConfigSyncOnGuestMsg(dbf.findByUuid(vmUuid, VmInstanceVO.class));
        msg.setCustomSpecifications(vos.stream().map(VmCustomSpecificationVO::getContent).collect(Collectors.toList()));
        bus.send(msg, new GuestToolsManagerImpl$34(this, null, new AsyncBackup[0], vmUuid, vos));
    }

    private void handle(APICreateVmCustomSpecificationMsg msg) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_23, this, this, msg);
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new GuestToolsManagerImpl$AjcClosure23(new Object[]{this, msg, joinPoint}), joinPoint);
    }

    static final void handle_aroundBody22(GuestToolsManagerImpl self, APICreateVmCustomSpecificationMsg msg, JoinPoint joinPoint) {
        VmCustomSpecificationVO vo = new VmCustomSpecificationVO();
        vo.setUuid(msg.getResourceUuid() != null ? msg.getResourceUuid() : Message.uuid());
        vo.setVmInstanceUuid(msg.getVmInstanceUuid());
        vo.setContent(msg.getContent());
        APICreateVmCustomSpecificationEvent evt = new APICreateVmCustomSpecificationEvent(msg.getId());
        evt.setInventory(VmCustomSpecificationInventory.valueOf(self.dbf.persistAndRefresh(vo)));
        self.bus.publish(evt);
    }

    private void handle(APIDeleteVmCustomSpecificationMsg msg) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_25, this, this, msg);
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new GuestToolsManagerImpl$AjcClosure25(new Object[]{this, msg, joinPoint}), joinPoint);
    }

    static final void handle_aroundBody24(GuestToolsManagerImpl self, APIDeleteVmCustomSpecificationMsg msg, JoinPoint joinPoint) {
        self.dbf.removeByPrimaryKey(msg.getUuid(), VmCustomSpecificationVO.class);
        self.bus.publish(new APIDeleteVmCustomSpecificationEvent(msg.getId()));
    }

    private void handle(APIUpdateVmCustomSpecificationMsg msg) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_27, this, this, msg);
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new GuestToolsManagerImpl$AjcClosure27(new Object[]{this, msg, joinPoint}), joinPoint);
    }

    static final void handle_aroundBody26(GuestToolsManagerImpl self, APIUpdateVmCustomSpecificationMsg msg, JoinPoint joinPoint) {
        VmCustomSpecificationVO vo = self.dbf.findByUuid(msg.getUuid(), VmCustomSpecificationVO.class);
        vo.setContent(msg.getContent());
        APIUpdateVmCustomSpecificationEvent evt = new APIUpdateVmCustomSpecificationEvent(msg.getId());
        evt.setInventory(VmCustomSpecificationInventory.valueOf(self.dbf.updateAndRefresh(vo)));
        self.bus.publish(evt);
    }

    /**
     * After a VM starts, its port config goes to its host and then its config into its guest.
     */
    @Override
    public void afterStartVm(VmInstanceInventory inv) {
        thdf.chainSubmit(new GuestToolsManagerImpl$40(this, null, new AsyncBackup[0], inv.getUuid()));
    }
}
