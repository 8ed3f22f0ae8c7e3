/*
 * Exercises guest VM scripts end to end through a node per test: create, update, delete and query
 * of scripts, running them on VMs with executed records and per-VM details, one-off commands, file
 * upload, and API validation. vm1, named web, has running tools, and vm2, named db, does not. This
 * lets a test see one VM fail while another succeeds.
 */
package org.fenlario.guesttools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.google.gson.JsonParser;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.query.APIQueryMessage;
import org.fenlario.header.query.QueryCondition;
import org.fenlario.node.GuestToolsNode;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScriptsTest {
    /**
     * Host and VMs carry names because the detail query reports the VM name.
     */
    private static final String ENV = "{'HostVO': [{'uuid': 'host1', 'name': 'h1', 'hypervisorType': 'KVM'}],"
            + "'VmInstanceVO': ["
            + "{'uuid': 'vm1', 'name': 'web', 'hostUuid': 'host1', 'platform': 'Linux', 'hypervisorType': 'KVM'},"
            + "{'uuid': 'vm2', 'name': 'db', 'hostUuid': 'host1', 'platform': 'Linux', 'hypervisorType': 'KVM'}],"
            + "'guests': {'vm1': {'toolsRunning': true, 'version': '1', 'platform': 'Linux'},"
            + "'vm2': {'toolsRunning': false, 'version': '1', 'platform': 'Linux'}}}";

    @TempDir
    Path agentDir;
    GuestToolsNode node;

    @BeforeEach
    void startNode() throws Exception {
        node = new GuestToolsNode(agentDir);
        // ENV keeps its single quotes, which Gson's JsonParser accepts because it parses
        // leniently.
        node.loadEnvironment(JsonParser.parseString(ENV).getAsJsonObject());
    }

    /**
     * Defaults to a plain-text Linux shell script, so each test changes only the field it is
     * about.
     */
    private APICreateGuestVmScriptMsg createMsg(String name, String content) {
        APICreateGuestVmScriptMsg msg = new APICreateGuestVmScriptMsg();
        msg.setName(name);
        msg.setEncodingType("PlainText");
        msg.setScriptContent(content);
        msg.setPlatform("Linux");
        msg.setScriptType("Shell");
        return msg;
    }

    private GuestVmScriptInventory create(String name, String content) {
        return ((APICreateGuestVmScriptEvent) node.send(createMsg(name, content))).getInventory();
    }

    /**
     * Sends one execute message for all listed VMs, which yields a single record with one detail
     * per VM.
     */
    private APIExecuteGuestVmScriptEvent execute(String scriptUuid, String... vmUuids) {
        APIExecuteGuestVmScriptMsg msg = new APIExecuteGuestVmScriptMsg();
        msg.setUuid(scriptUuid);
        msg.setVmInstanceUuids(List.of(vmUuids));
        return (APIExecuteGuestVmScriptEvent) node.send(msg);
    }

    /**
     * Keys the details of one record by VM uuid; Collectors.toMap throws on a duplicate key, so
     * two details for one VM in a record fail the test.
     */
    private Map<String, GuestVmScriptExecutedRecordDetailVO> details(String recordUuid) {
        return node.dbf.listAll(GuestVmScriptExecutedRecordDetailVO.class).stream()
                .filter(d -> d.getRecordUuid().equals(recordUuid))
                .collect(Collectors.toMap(GuestVmScriptExecutedRecordDetailVO::getVmInstanceUuid, d -> d));
    }

    /**
     * Replaces any conditions with a single equality, e.g. name = s2.
     */
    private static <T extends APIQueryMessage> T where(T msg, String name, String value) {
        msg.setConditions(List.of(new QueryCondition(name, "=", value)));
        return msg;
    }

    @Test
    void createStoresVersionOneWithDates() {
        GuestVmScriptInventory inv = create("s1", "echo hi");

        GuestVmScriptVO vo = node.dbf.findByUuid(inv.getUuid(), GuestVmScriptVO.class);
        assertEquals("s1", vo.getName());
        assertEquals(1, vo.getVersion());
        // A script created without a timeout is expected to get 60, and its version starts at 1.
        assertEquals(60, vo.getScriptTimeout());
        assertNotNull(inv.getCreateDate());
        assertNotNull(inv.getLastOpDate());
    }

    @Test
    void updateChangesOnlyTheFieldsSent() {
        GuestVmScriptInventory inv = create("s1", "echo hi");
        APIUpdateGuestVmScriptMsg msg = new APIUpdateGuestVmScriptMsg();
        msg.setUuid(inv.getUuid());
        // Only the description is set; the test expects the name and content, left null in the
        // message, to keep their stored values.
        msg.setDescription("says hi");

        APIUpdateGuestVmScriptEvent evt = (APIUpdateGuestVmScriptEvent) node.send(msg);

        assertTrue(evt.isSuccess());
        GuestVmScriptVO vo = node.dbf.findByUuid(inv.getUuid(), GuestVmScriptVO.class);
        assertEquals("says hi", vo.getDescription());
        assertEquals("s1", vo.getName());
        assertEquals("echo hi", vo.getScriptContent());
    }

    @Test
    void deletedScriptNoLongerAnswersQueryButKeepsItsEoRow() {
        GuestVmScriptInventory inv = create("s1", "echo hi");
        APIDeleteGuestVmScriptMsg msg = new APIDeleteGuestVmScriptMsg();
        msg.setUuid(inv.getUuid());

        assertTrue(((APIEvent) node.send(msg)).isSuccess());

        APIQueryGuestVmScriptReply reply = (APIQueryGuestVmScriptReply) node.send(where(new APIQueryGuestVmScriptMsg(), "uuid", inv.getUuid()));
        assertTrue(reply.getInventories().isEmpty());
        // Deletion hides the script from queries but leaves the EO row with its deleted field set.
        assertNotNull(node.dbf.findByUuid(inv.getUuid(), GuestVmScriptEO.class).getDeleted());
    }

    @Test
    void queryScriptsByName() {
        create("s1", "echo 1");
        GuestVmScriptInventory s2 = create("s2", "echo 2");

        APIQueryGuestVmScriptReply reply = (APIQueryGuestVmScriptReply) node.send(where(new APIQueryGuestVmScriptMsg(), "name", "s2"));

        // Querying by name returns only s2's uuid, so s1 is filtered out.
        assertEquals(List.of(s2.getUuid()), reply.getInventories().stream().map(GuestVmScriptInventory::getUuid).collect(Collectors.toList()));
    }

    @Test
    void executeRunsTheDecodedScriptInTheGuestAndRecordsIt() {
        APICreateGuestVmScriptMsg create = createMsg("s1", "ZWNobyBoaTsgZWNobyBvb3BzID4mMg==");
        // The content is Base64, and the record keeps it still encoded while the agent runs the
        // decoded text.
        create.setEncodingType("Base64");
        String scriptUuid = ((APICreateGuestVmScriptEvent) node.send(create)).getInventory().getUuid();

        APIExecuteGuestVmScriptEvent evt = execute(scriptUuid, "vm1");

        assertEquals(1, evt.getSuccessCount());
        GuestVmScriptExecutedRecordVO record = node.dbf.findByUuid(evt.getInventory().getUuid(), GuestVmScriptExecutedRecordVO.class);
        assertEquals("Completed", record.getStatus());
        // Record names are twelve digits, an underscore, then the script name.
        assertTrue(record.getRecordName().matches("\\d{12}_s1"));
        assertEquals("admin", record.getExecutor());
        assertEquals(1, record.getExecutionCount());
        assertEquals("ZWNobyBoaTsgZWNobyBvb3BzID4mMg==", record.getScriptContent());
        // Both the record and the detail get an end time once the run finishes.
        assertNotNull(record.getEndTime());
        GuestVmScriptExecutedRecordDetailVO detail = details(record.getUuid()).get("vm1");
        assertEquals("Completed", detail.getStatus());
        assertEquals(0, detail.getExitCode());
        assertEquals("hi\n", detail.getStdout());
        // stdout and stderr are stored apart on the detail, and exitCode 0 goes with Completed.
        assertEquals("oops\n", detail.getStderr());
        assertNotNull(detail.getEndTime());
    }

    @Test
    void queryRecordsOfAScript() {
        String scriptUuid = create("s1", "true").getUuid();
        String recordUuid = execute(scriptUuid, "vm1").getInventory().getUuid();

        APIQueryGuestVmScriptExecutedRecordReply reply = (APIQueryGuestVmScriptExecutedRecordReply) node.send(
                where(new APIQueryGuestVmScriptExecutedRecordMsg(), "scriptUuid", scriptUuid));

        // The query by scriptUuid returns only the record just made.
        assertEquals(recordUuid, reply.getInventories().get(0).getUuid());
        assertEquals(1, reply.getInventories().size());
    }

    @Test
    void queryDetailsOfARecord() {
        String recordUuid = execute(create("s1", "echo x").getUuid(), "vm1").getInventory().getUuid();

        APIQueryGuestVmScriptExecutedRecordDetailReply reply = (APIQueryGuestVmScriptExecutedRecordDetailReply) node.send(
                where(new APIQueryGuestVmScriptExecutedRecordDetailMsg(), "recordUuid", recordUuid));

        assertEquals(1, reply.getInventories().size());
        assertEquals("x\n", reply.getInventories().get(0).getStdout());
        // The detail reply also carries the VM's name, web from ENV, beside its stdout.
        assertEquals("web", reply.getInventories().get(0).getVmName());
    }

    @Test
    void commandStreamHoldsStdoutAndStderr() {
        APIExecuteGuestVmCommandMsg msg = new APIExecuteGuestVmCommandMsg();
        msg.setVmInstanceUuid("vm1");
        msg.setPlatform("Linux");
        msg.setCommand("echo out; echo err >&2");

        APIExecuteGuestVmCommandEvent evt = (APIExecuteGuestVmCommandEvent) node.send(msg);

        // Both streams come back in one string, labelled standardStream then errorStream.
        assertEquals("standardStream: out\n, errorStream: err\n", evt.getStream());
        assertEquals("vm1", evt.getVmInstance().getUuid());
    }

    @Test
    void uploadWritesTheFileUnderEachVmFolder() throws Exception {
        APIUploadFileToVmMsg msg = new APIUploadFileToVmMsg();
        msg.setVmInstanceUuids(List.of("vm1"));
        msg.setFileContent("aGVsbG8=");
        msg.setRemotePath("/etc/app/conf");

        assertTrue(((APIEvent) node.send(msg)).isSuccess());

        // The remote path is placed under a folder named for the VM inside agentDir, so
        // /etc/app/conf becomes vm1/etc/app/conf.
        assertEquals("hello", Files.readString(agentDir.resolve("vm1/etc/app/conf")));
    }

    @Test
    void nonZeroExitIsAFailedDetailNotCountedAsSuccess() {
        APIExecuteGuestVmScriptEvent evt = execute(create("s1", "echo bad >&2; exit 3").getUuid(), "vm1");

        // Exit code 3 marks the detail Failed and keeps it out of the success count, so with one
        // VM the record is Failed too.
        assertEquals(0, evt.getSuccessCount());
        assertEquals("Failed", evt.getInventory().getStatus());
        GuestVmScriptExecutedRecordDetailVO detail = details(evt.getInventory().getUuid()).get("vm1");
        assertEquals("Failed", detail.getStatus());
        assertEquals(3, detail.getExitCode());
        assertEquals("bad\n", detail.getStderr());
    }

    @Test
    void vmWhoseAgentCallFailsGetsAFailedDetailWhileOthersGoOn() {
        // vm2 comes first, so its failure, a stopped guest, is shown not to stop vm1's run; the
        // success count is 1 of 2.
        APIExecuteGuestVmScriptEvent evt = execute(create("s1", "echo ok").getUuid(), "vm2", "vm1");

        assertEquals(1, evt.getSuccessCount());
        Map<String, GuestVmScriptExecutedRecordDetailVO> details = details(evt.getInventory().getUuid());
        assertEquals("Failed", details.get("vm2").getStatus());
        assertTrue(details.get("vm2").getErrCause().contains("not running"));
        assertEquals("Completed", details.get("vm1").getStatus());
        assertEquals("ok\n", details.get("vm1").getStdout());
    }

    @Test
    void leadingSpaceNameOrUnknownPlatformIsRefusedBeforeTheService() {
        // A name starting with a space is refused, as is a platform outside the known set such as
        // Solaris.
        APICreateGuestVmScriptMsg leadingSpace = createMsg(" s1", "echo hi");
        APICreateGuestVmScriptMsg unknownPlatform = createMsg("s1", "echo hi");
        unknownPlatform.setPlatform("Solaris");

        APIEvent e1 = (APIEvent) node.send(leadingSpace);
        APIEvent e2 = (APIEvent) node.send(unknownPlatform);

        assertFalse(e1.isSuccess());
        assertTrue(e1.getError().getDetails().contains("field[name]"));
        assertFalse(e2.isSuccess());
        assertTrue(e2.getError().getDetails().contains("field[platform]"));
        // Both messages fail validation on name or platform before any script row is written.
        assertTrue(node.dbf.listAll(GuestVmScriptVO.class).isEmpty());
    }
}
