/*
 * Checks how guest tools state is stored and reported for VMs on host1: the APIs that update state
 * and return VM info, the host ping and VM stop hooks, and what a failed or partial agent answer
 * leaves stored. Every test gets a fresh node loaded from ENV. The helpers read or preset
 * GuestToolsStateVO rows and send update or info messages.
 */
package org.fenlario.guesttools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonParser;

import org.fenlario.core.Platform;
import org.fenlario.header.Service;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.tag.SystemTagStore;
import org.fenlario.header.vm.VmInstanceVO;
import org.fenlario.kvm.GuestStandIn;
import org.fenlario.node.GuestToolsNode;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GuestToolsStateTest {
    /**
     * vm1 has running tools, every pvpanic flag and a domain XML metric of 1; vm2's tools are
     * stopped; vmwin is Windows with the tools flag and the metric but no kernel flag; vmx sits on
     * host2 with platform Other and no guest.
     */
    private static final String ENV = "{'HostVO': [{'uuid': 'host1', 'hypervisorType': 'KVM'}, {'uuid': 'host2', 'hypervisorType': 'KVM'}],"
            + "'VmInstanceVO': ["
            + "{'uuid': 'vm1', 'hostUuid': 'host1', 'platform': 'Linux', 'hypervisorType': 'KVM'},"
            + "{'uuid': 'vm2', 'hostUuid': 'host1', 'platform': 'Linux', 'hypervisorType': 'KVM'},"
            + "{'uuid': 'vmwin', 'hostUuid': 'host1', 'platform': 'Windows', 'hypervisorType': 'KVM'},"
            + "{'uuid': 'vmx', 'hostUuid': 'host2', 'platform': 'Other', 'hypervisorType': 'KVM'}],"
            + "'guests': {"
            + "'vm1': {'toolsRunning': true, 'version': '1.2.0', 'osType': 'CentOS 7', 'platform': 'Linux',"
            + "  'features': {'pvpanic_guest_tools_enable': 'enable', 'pvpanic_guest_kernel_supported': 'supported'}},"
            + "'vm2': {'toolsRunning': false, 'version': '1.1.0', 'osType': 'Ubuntu', 'platform': 'Linux'},"
            + "'vmwin': {'toolsRunning': true, 'version': '1.2.0', 'osType': 'Windows 10', 'platform': 'Windows',"
            + "  'features': {'pvpanic_guest_tools_enable': 'enable'}}},"
            + "'metrics': {'vm1': {'PVPanicEnableInDomainXML': 1}, 'vmwin': {'PVPanicEnableInDomainXML': 1}}}";

    @TempDir
    Path dir;
    GuestToolsNode node;

    @BeforeEach
    void start() throws IOException {
        node = new GuestToolsNode(dir);
        // ENV is written with single quotes to avoid escaping, and this swap turns them into JSON
        // double quotes, so no value in ENV may contain an apostrophe.
        node.loadEnvironment(JsonParser.parseString(ENV.replace('\'', '"')).getAsJsonObject());
    }

    private GuestToolsStateVO state(String vmUuid) {
        return node.dbf.findByUuid(vmUuid, GuestToolsStateVO.class);
    }

    private void store(String vmUuid, String zwatchState, String qgaState, String osType, String platform) {
        GuestToolsStateVO vo = new GuestToolsStateVO();
        vo.setUuid(vmUuid);
        vo.setZwatchState(zwatchState);
        vo.setQgaState(qgaState);
        vo.setOsType(osType);
        vo.setPlatform(platform);
        node.dbf.persist(vo);
    }

    private void addVmOnHost1(String vmUuid) {
        VmInstanceVO vm = new VmInstanceVO();
        vm.setUuid(vmUuid);
        vm.setHostUuid("host1");
        vm.setPlatform("Linux");
        vm.setHypervisorType("KVM");
        node.dbf.persist(vm);
    }

    /**
     * Always targets host1, so vmx on host2 is never part of an update.
     */
    private UpdateGuestToolsStateReply updateHost(GuestToolsServiceType... types) {
        UpdateGuestToolsStateMsg msg = new UpdateGuestToolsStateMsg();
        msg.setHostUuid("host1");
        msg.setServiceTypeList(Arrays.asList(types));
        return (UpdateGuestToolsStateReply) node.send(msg);
    }

    private APIGetVmGuestToolsInfoReply info(String vmUuid, Set<String> debug) {
        APIGetVmGuestToolsInfoMsg msg = new APIGetVmGuestToolsInfoMsg();
        msg.setUuid(vmUuid);
        msg.setDebug(debug);
        return (APIGetVmGuestToolsInfoReply) node.send(msg);
    }

    @Test
    void updateGuestToolsStateStoresAndAnswersTheVmState() {
        APIUpdateGuestToolsStateMsg msg = new APIUpdateGuestToolsStateMsg();
        msg.setVmInstanceUuid("vm1");

        APIUpdateGuestToolsStateReply reply = (APIUpdateGuestToolsStateReply) node.send(msg);

        assertTrue(reply.isSuccess());
        GuestToolsStateInventory inv = reply.getInventory();
        assertEquals("vm1", inv.getUuid());
        // toolsRunning true gives RUNNING for both zwatch and qga, and the version and osType are
        // copied from vm1's guest entry.
        assertEquals("RUNNING", inv.getZwatchState());
        assertEquals("1.2.0", inv.getZwatchVersion());
        assertEquals("RUNNING", inv.getQgaState());
        assertEquals("CentOS 7", inv.getOsType());
        assertEquals("RUNNING", state("vm1").getQgaState());
        assertEquals("Linux", state("vm1").getPlatform());
    }

    @Test
    void vmInfoCarriesStatusVersionFeaturesAndDebugItems() {
        APIGetVmGuestToolsInfoReply reply = info("vm1", Set.of("PVPanicEnableInDomainXML", "NoSuchMetric"));

        assertEquals("RUNNING", reply.getStatus());
        assertEquals("1.2.0", reply.getVersion());
        // pvpanic is enable here because vm1 has the metric at 1, the tools flag enable and the
        // kernel flag supported.
        assertEquals("enable", reply.getFeatures().get("pvpanic"));
        assertEquals("supported", reply.getFeatures().get("pvpanic_guest_kernel_supported"));
        // A known metric named in debug gets an entry starting with "routed"; an unknown one gets
        // an entry that does not.
        assertTrue(reply.getFeatures().get("PVPanicEnableInDomainXML").startsWith("routed"));
        assertFalse(reply.getFeatures().get("NoSuchMetric").startsWith("routed"));
    }

    @Test
    void vmInfoOfAPlatformWithoutAgentIsNotSupported() {
        APIGetVmGuestToolsInfoReply reply = info("vmx", null);

        // A platform without an agent is not an error: the reply succeeds with status
        // NOT_SUPPORTED.
        assertTrue(reply.isSuccess());
        assertEquals("NOT_SUPPORTED", reply.getStatus());
    }

    @Test
    void vmInfoFailsWhenTheAgentDoesNotKnowTheVm() {
        // vmgone has a VM row on host1 but no guest, so the agent call fails and its message
        // reaches the reply.
        addVmOnHost1("vmgone");

        APIGetVmGuestToolsInfoReply reply = info("vmgone", null);

        assertFalse(reply.isSuccess());
        assertTrue(reply.getError().getDetails().contains("no vm[uuid:vmgone]"));
    }

    @Test
    void hostPingUpdatesTheStateOfItsVms() throws ClassNotFoundException {
        assertEquals("ping {\"ping\":\"done\"}", node.call("ping host1"));

        // The ping updates only host1's VMs: vm2's stopped tools give NOT_RUNNING, vmwin keeps its
        // Windows platform, and vmx on host2 gets no row.
        assertEquals("RUNNING", state("vm1").getZwatchState());
        assertEquals("NOT_RUNNING", state("vm2").getQgaState());
        assertEquals("Windows", state("vmwin").getPlatform());
        assertNull(state("vmx"));
    }

    @Test
    void vmStopRecreatesTheGuestToolsTagFromTheVersion() throws ClassNotFoundException {
        // The test adds a stale tag to the list getTags returns and checks that same list after
        // the stop, so it relies on that list being the store's own.
        List<String> tags = SystemTagStore.getTags("vm1");
        tags.add("guestTools::1.0");

        assertEquals("stopVm {\"preStopVm\":\"success\"}", node.call("stopVm vm1"));

        assertEquals(List.of("guestTools::1.2.0"), tags);
    }

    @Test
    void storedOsTypeAndPlatformAreRepairedOnlyWhereUnusable() {
        store("vm1", null, "RUNNING", "None", "Linux");
        store("vm2", null, "RUNNING", "My Ubuntu", "Linux");

        updateHost(GuestToolsServiceType.QGA);

        // A stored "None" counts as unusable and is replaced by the agent's CentOS 7, while vm2's
        // "My Ubuntu" is kept even though the agent reports Ubuntu.
        assertEquals("CentOS 7", state("vm1").getOsType());
        assertEquals("My Ubuntu", state("vm2").getOsType());
    }

    @Test
    void pvpanicNeedsAKernelFlagOnLinuxOnly() {
        node.hosts.getGuest("vm1").getFeatures().put("pvpanic_guest_kernel_supported", "unsupported");
        node.hosts.getGuest("vmwin").getFeatures().put("pvpanic_guest_kernel_supported", "unsupported");

        // With the kernel flag unsupported, Linux vm1 loses pvpanic while Windows vmwin keeps it,
        // since only Linux needs the kernel flag.
        assertEquals("disable", info("vm1", null).getFeatures().get("pvpanic"));
        assertEquals("enable", info("vmwin", null).getFeatures().get("pvpanic"));
    }

    @Test
    void zwatchStatusMapsToStoredStateAndAFailedQueryKeepsIt() throws IOException {
        addVmOnHost1("vm3");
        // vm3 gets a GuestStandIn with no settings, which the test expects to report NOT_RUNNING.
        node.hosts.addGuest("vm3", new GuestStandIn());
        addVmOnHost1("vmgone");
        // vmgone has no guest, so its zwatch query fails, and the stored RUNNING must survive that
        // failure.
        store("vmgone", "RUNNING", null, null, null);

        assertTrue(updateHost(GuestToolsServiceType.ZWatch).isSuccess());

        assertEquals("RUNNING", state("vm1").getZwatchState());
        assertEquals("NOT_RUNNING", state("vm2").getZwatchState());
        assertEquals("NOT_RUNNING", state("vm3").getZwatchState());
        assertEquals("RUNNING", state("vmgone").getZwatchState());
        // A ZWatch-only update leaves qga untouched, so vm1's qga state stays null.
        assertNull(state("vm1").getQgaState());
    }

    @Test
    void aFailedAgentCallKeepsTheQgaStateOfEveryVm() {
        store("vm1", null, "RUNNING", "CentOS 7", "Linux");
        store("vm2", null, "RUNNING", "Ubuntu", "Linux");
        // A service under the id "host" answers every message with an error, so each agent call in
        // the update fails.
        node.bus.registerService(new Service() {
            public String getId() {
                return "host";
            }

            public boolean start() {
                return true;
            }

            public boolean stop() {
                return true;
            }

            public void handleMessage(Message msg) {
                MessageReply reply = new MessageReply();
                reply.setError(Platform.operr("host is down"));
                node.bus.reply(msg, reply);
            }
        });

        UpdateGuestToolsStateReply reply = updateHost(GuestToolsServiceType.QGA);

        // Even with every call failing, the reply lists the three host1 VMs (vm1, vm2 and vmwin),
        // and the stored qga states stay RUNNING.
        assertEquals(3, reply.getInventories().size());
        assertEquals("RUNNING", state("vm1").getQgaState());
        assertEquals("RUNNING", state("vm2").getQgaState());
    }

    @Test
    void aVmWithoutQgaStateKeepsItsStoredState() throws IOException {
        addVmOnHost1("vm3");
        // vm3's GuestStandIn gives no qga state, so its stored RUNNING is kept, while vm2, which
        // does answer, is set to NOT_RUNNING.
        node.hosts.addGuest("vm3", new GuestStandIn());
        store("vm3", null, "RUNNING", "Debian", "Linux");

        updateHost(GuestToolsServiceType.QGA);

        assertEquals("RUNNING", state("vm3").getQgaState());
        assertEquals("NOT_RUNNING", state("vm2").getQgaState());
    }
}
