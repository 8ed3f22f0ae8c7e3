/*
 * Drives guest tools ISO messages through a GuestToolsNode that is built per test on a fresh temp
 * directory and loaded with one x86_64 KVM host. vm1 has a running guest, while "lost" has a VM
 * row but no guests entry, so the agent fails for it. The tests cover choosing the latest tools
 * for a VM, tagging a host after download, and attaching and detaching the ISO.
 */
package org.fenlario.guesttools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.sql.Timestamp;

import com.google.gson.JsonParser;

import org.fenlario.core.Platform;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.tag.SystemTagStore;
import org.fenlario.node.GuestToolsNode;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GuestToolsIsoTest {
    @TempDir
    Path agentDir;
    GuestToolsNode node;

    /**
     * Runs before every test, so each test gets a new node on its own directory loaded with the
     * same environment.
     */
    @BeforeEach
    void startNode() throws Exception {
        node = new GuestToolsNode(agentDir);
        node.loadEnvironment(JsonParser.parseString("{"
                + "\"HostVO\": [{\"uuid\": \"isohost\", \"hypervisorType\": \"KVM\", \"architecture\": \"x86_64\"}],"
                + "\"VmInstanceVO\": ["
                + "  {\"uuid\": \"vm1\", \"hostUuid\": \"isohost\", \"platform\": \"Linux\", \"hypervisorType\": \"KVM\", \"architecture\": \"x86_64\"},"
                + "  {\"uuid\": \"lost\", \"hostUuid\": \"isohost\", \"platform\": \"Linux\", \"hypervisorType\": \"KVM\", \"architecture\": \"x86_64\"}],"
                + "\"guests\": {\"vm1\": {\"toolsRunning\": true, \"platform\": \"Linux\"}}}").getAsJsonObject());
    }

    private APIGetLatestGuestToolsForVmReply latestFor(String vmUuid) {
        APIGetLatestGuestToolsForVmMsg msg = new APIGetLatestGuestToolsForVmMsg();
        msg.setUuid(vmUuid);
        return (APIGetLatestGuestToolsForVmReply) node.send(msg);
    }

    /**
     * The uuid joins node, architecture and hours, so rows added in one test never clash, and the
     * version "v" plus hours shows which row won. createDate moves hours into the future, e.g. 2
     * gives now plus 7,200,000 ms, so a larger hours value is newer. The L suffix keeps the
     * product in long arithmetic.
     */
    private void addGuestTools(String mnUuid, String architecture, int hoursFromNow) {
        GuestToolsVO vo = new GuestToolsVO();
        vo.setUuid(mnUuid + architecture + hoursFromNow);
        vo.setManagementNodeUuid(mnUuid);
        vo.setAgentType(GuestToolsAgentType.LinuxKVM.toString());
        vo.setHypervisorType("KVM");
        vo.setArchitecture(architecture);
        vo.setVersion("v" + hoursFromNow);
        vo.setCreateDate(new Timestamp(System.currentTimeMillis() + hoursFromNow * 3600_000L));
        node.dbf.persist(vo);
    }

    @Test
    void latestGuestToolsComeFromTheNodesDataFile() {
        APIGetLatestGuestToolsForVmReply reply = latestFor("vm1");

        assertTrue(reply.isSuccess());
        assertEquals("LinuxKVM", reply.getInventory().getAgentType());
        assertEquals("x86_64", reply.getInventory().getArchitecture());
        // With no GuestToolsVO rows persisted, the test expects the answer to carry version 1.3.0
        // and this node's management server id.
        assertEquals("1.3.0", reply.getInventory().getVersion());
        assertEquals(Platform.getManagementServerId(), reply.getInventory().getManagementNodeUuid());
    }

    @Test
    void latestIsTheNewestOfThisNodeForTheVmsArchitectureOrGeneral() {
        String mn = Platform.getManagementServerId();
        addGuestTools(mn, "x86_64", 1);
        addGuestTools(mn, "general", 2);
        addGuestTools(mn, "aarch64", 3);
        addGuestTools("othernode", "general", 4);

        // Of the four rows, aarch64 (hour 3) fails on architecture and othernode's (hour 4) fails
        // on node, which leaves x86_64 at hour 1 and general at hour 2; the newer one, v2, wins.
        assertEquals("v2", latestFor("vm1").getInventory().getVersion());
    }

    @Test
    void downloadTagsTheHostWithTheNodesVersion() {
        DownloadGuestToolsIsoToHostMsg msg = new DownloadGuestToolsIsoToHostMsg();
        msg.setHostUuid("isohost");

        MessageReply reply = (MessageReply) node.send(msg);

        assertTrue(reply.isSuccess());
        // The host tag is "guestTools::" followed by the version, the same 1.3.0 that appears in
        // the ISO name the attach test checks.
        assertEquals("guestTools::1.3.0", SystemTagStore.getTags("isohost").get(0));
    }

    @Test
    void attachPutsTheIsoIntoTheVm() {
        APIAttachGuestToolsIsoToVmMsg msg = new APIAttachGuestToolsIsoToVmMsg();
        msg.setUuid("vm1");

        APIEvent evt = (APIEvent) node.send(msg);

        assertTrue(evt.isSuccess());
        assertEquals("GuestTools-1.3.0.iso", node.hosts.getGuest("vm1").getAttachedIso());
    }

    @Test
    void attachFailureOfTheAgentIsReported() {
        APIAttachGuestToolsIsoToVmMsg msg = new APIAttachGuestToolsIsoToVmMsg();
        msg.setUuid("lost");

        APIEvent evt = (APIEvent) node.send(msg);

        assertFalse(evt.isSuccess());
        assertTrue(evt.getError().getDetails().contains("no vm[uuid:lost]"), evt.getError().getDetails());
    }

    @Test
    void detachTakesTheIsoOutOfTheVm() {
        node.hosts.getGuest("vm1").setAttachedIso("GuestTools-1.2.0.iso");
        APIDetachGuestToolsIsoFromVmMsg msg = new APIDetachGuestToolsIsoFromVmMsg();
        msg.setUuid("vm1");

        APIEvent evt = (APIEvent) node.send(msg);

        assertTrue(evt.isSuccess());
        assertNull(node.hosts.getGuest("vm1").getAttachedIso());
    }
}
