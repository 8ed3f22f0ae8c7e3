/*
 * Tests how VM network settings and custom specifications reach the guest: the update network
 * config API, the create, update and delete of specifications, and what a VM start sends. start
 * builds a node per test from a JSON template in which the VM has nics on l3 (its default network,
 * with one DNS server) and on l3b, plus a hostname tag and a guest whose features come from the
 * argument. A second VM, the vm uuid plus "-gone", has no guest.
 */
package org.fenlario.guesttools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonParser;
import org.fenlario.guesttools.advanced.APICreateVmCustomSpecificationEvent;
import org.fenlario.guesttools.advanced.APICreateVmCustomSpecificationMsg;
import org.fenlario.guesttools.advanced.APIDeleteVmCustomSpecificationMsg;
import org.fenlario.guesttools.advanced.APIUpdateVmCustomSpecificationEvent;
import org.fenlario.guesttools.advanced.APIUpdateVmCustomSpecificationMsg;
import org.fenlario.guesttools.advanced.VmCustomSpecificationVO;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.Message;
import org.fenlario.kvm.GuestStandIn;
import org.fenlario.node.GuestToolsNode;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NetworkConfigTest {
    @TempDir
    Path dir;
    GuestToolsNode node;
    /**
     * A fresh uuid per test instance; start substitutes it for every $vm, so the nic and gone-VM
     * uuids are this value with a suffix.
     */
    final String vm = Message.uuid();

    private GuestStandIn start(String features) throws Exception {
        node = new GuestToolsNode(dir);
        // $vm is replaced before $features, so a $vm inside the features text stays as written;
        // the features are inserted raw and must be valid JSON.
        String env = """
                {"HostVO": [{"uuid": "h1", "hypervisorType": "KVM"}],
                 "VmInstanceVO": [{"uuid": "$vm", "hostUuid": "h1", "platform": "Linux", "hypervisorType": "KVM", "defaultL3NetworkUuid": "l3"},
                                  {"uuid": "$vm-gone", "hostUuid": "h1", "platform": "Linux", "hypervisorType": "KVM"}],
                 "VmNicVO": [{"uuid": "$vm-a", "vmInstanceUuid": "$vm", "l3NetworkUuid": "l3", "ip": "10.0.0.5"},
                             {"uuid": "$vm-b", "vmInstanceUuid": "$vm", "l3NetworkUuid": "l3b", "ip": "10.1.0.5"}],
                 "L3NetworkDnsVO": [{"id": 1, "l3NetworkUuid": "l3", "dns": "10.0.0.2"}],
                 "guests": {"$vm": {"toolsRunning": true, "platform": "Linux", "features": $features}},
                 "systemTags": {"$vm": ["hostname::web-1"]}}
                """.replace("$vm", vm).replace("$features", features);
        node.loadEnvironment(JsonParser.parseString(env).getAsJsonObject());
        return node.hosts.getGuest(vm);
    }

    private APIEvent updateNetworkConfig(String vmUuid, List<String> nics) {
        APIUpdateVmNetworkConfigMsg msg = new APIUpdateVmNetworkConfigMsg();
        msg.setVmInstanceUuid(vmUuid);
        msg.setVmNicUuids(nics);
        return (APIEvent) node.send(msg);
    }

    private String createSpec(String content) {
        APICreateVmCustomSpecificationMsg msg = new APICreateVmCustomSpecificationMsg();
        msg.setVmInstanceUuid(vm);
        msg.setContent(content);
        return ((APICreateVmCustomSpecificationEvent) node.send(msg)).getInventory().getUuid();
    }

    @Test
    void networkConfigSendsListedPortsWithHostnameAndDefaultIpWhenConfigured() throws Exception {
        GuestStandIn guest = start("{}");
        // Sets the hostname-with-IP config for this VM only; the next test leaves it unset to show
        // the default.
        node.rcf.setResourceConfigValue(GuestToolsGlobalConfig.CONFIG_IPADDRESS_WITH_HOSTNAME, vm, true);

        assertTrue(updateNetworkConfig(vm, List.of(vm + "-b")).isSuccess());
        assertEquals(1, guest.getPorts().size());
        assertEquals("10.1.0.5", ((Map) guest.getPorts().get(0)).get("ip"));
        assertEquals("web-1", guest.getHostname());
        assertEquals("10.0.0.5", guest.getDefaultIp());
    }

    @Test
    void networkConfigLeavesOutHostnameAndDefaultIpByDefault() throws Exception {
        GuestStandIn guest = start("{}");

        // A null nic list sends both nics, so two ports, and without the config neither hostname
        // nor default IP is sent.
        assertTrue(updateNetworkConfig(vm, null).isSuccess());
        assertEquals(2, guest.getPorts().size());
        assertNull(guest.getHostname());
        assertNull(guest.getDefaultIp());
    }

    @Test
    void networkConfigFailureOfTheHostReachesTheEvent() throws Exception {
        start("{}");

        // The gone VM has no guest, so the host's error naming its uuid reaches the event.
        APIEvent evt = updateNetworkConfig(vm + "-gone", null);
        assertFalse(evt.isSuccess());
        assertTrue(evt.getError().getDetails().contains("no vm[uuid:" + vm + "-gone]"));
    }

    @Test
    void createCustomSpecificationStoresItsRow() throws Exception {
        start("{}");

        String uuid = createSpec("password: p1");
        VmCustomSpecificationVO vo = node.dbf.findByUuid(uuid, VmCustomSpecificationVO.class);
        assertEquals(vm, vo.getVmInstanceUuid());
        assertEquals("password: p1", vo.getContent());
    }

    @Test
    void updateCustomSpecificationChangesItsContent() throws Exception {
        start("{}");
        APIUpdateVmCustomSpecificationMsg msg = new APIUpdateVmCustomSpecificationMsg();
        msg.setUuid(createSpec("password: p1"));
        msg.setContent("password: p2");

        assertEquals("password: p2", ((APIUpdateVmCustomSpecificationEvent) node.send(msg)).getInventory().getContent());
        assertEquals("password: p2", node.dbf.findByUuid(msg.getUuid(), VmCustomSpecificationVO.class).getContent());
    }

    @Test
    void deleteCustomSpecificationRemovesItsRow() throws Exception {
        start("{}");
        APIDeleteVmCustomSpecificationMsg msg = new APIDeleteVmCustomSpecificationMsg();
        msg.setUuid(createSpec("password: p1"));

        assertTrue(((APIEvent) node.send(msg)).isSuccess());
        assertFalse(node.dbf.isExist(msg.getUuid(), VmCustomSpecificationVO.class));
    }

    @Test
    void startedVmGetsItsPortsThenItsCustomSpecification() throws Exception {
        // With nic_config supported, start sends both ports, delivers the stored specification and
        // deletes its row, and sends no hostname or DNS.
        GuestStandIn guest = start("{\"nic_config\": \"supported\"}");
        createSpec("password: p1");

        node.call("startVm " + vm);
        assertEquals(2, guest.getPorts().size());
        assertEquals(List.of("password: p1"), guest.getCustomSpecifications());
        assertTrue(node.dbf.listAll(VmCustomSpecificationVO.class).isEmpty());
        assertNull(guest.getHostname());
        assertTrue(guest.getDns().isEmpty());
    }

    @Test
    void failedPortSyncFallsBackToHostnameThenDns() throws Exception {
        // Without nic_config the port sync fails, so start falls back to the web-1 hostname and
        // l3's DNS server, and the specification is neither delivered nor removed.
        GuestStandIn guest = start("{}");
        createSpec("password: p1");

        node.call("startVm " + vm);
        assertEquals("web-1", guest.getHostname());
        assertEquals(List.of("10.0.0.2"), guest.getDns());
        assertTrue(guest.getCustomSpecifications().isEmpty());
        assertEquals(1, node.dbf.listAll(VmCustomSpecificationVO.class).size());
    }
}
