/*
 * Checks two rules of the script messages without a node: collectResult counts the requested VMs
 * against the event's successes, and audit names the created script only when the event has no
 * error.
 */
package org.fenlario.guesttools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.fenlario.core.Platform;
import org.fenlario.header.message.APIBatchRequest;
import org.fenlario.header.other.APIAuditor;
import org.junit.jupiter.api.Test;

class APIMessageRulesTest {
    @Test
    void executeResultCountsRequestedVmsAgainstSuccesses() {
        APIExecuteGuestVmScriptMsg msg = new APIExecuteGuestVmScriptMsg();
        msg.setVmInstanceUuids(Arrays.asList("vm1", "vm2", "vm3"));
        APIExecuteGuestVmScriptEvent evt = new APIExecuteGuestVmScriptEvent(msg.getId());
        evt.setSuccessCount(2);

        // total comes from the three requested VM uuids and success from the event's count of 2,
        // so the one failed VM shows only as their difference.
        APIBatchRequest.Result result = msg.collectResult(msg, evt);

        assertEquals(3, result.total);
        assertEquals(2, result.success);
    }

    @Test
    void createAuditNamesTheScriptOnlyWhenCreated() {
        APICreateGuestVmScriptMsg msg = new APICreateGuestVmScriptMsg();
        APICreateGuestVmScriptEvent created = new APICreateGuestVmScriptEvent(msg.getId());
        GuestVmScriptInventory inv = new GuestVmScriptInventory();
        inv.setUuid("script1");
        created.setInventory(inv);
        APICreateGuestVmScriptEvent failed = new APICreateGuestVmScriptEvent(msg.getId());
        failed.setError(Platform.operr("boom"));

        APIAuditor.Result ok = msg.audit(msg, created);
        APIAuditor.Result ko = msg.audit(msg, failed);

        assertEquals("script1", ok.resourceUuid);
        assertEquals(GuestVmScriptVO.class, ok.resourceType);
        // The failed event carries no inventory, and the audit answers with an empty resource uuid
        // rather than null.
        assertEquals("", ko.resourceUuid);
    }
}
