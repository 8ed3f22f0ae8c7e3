/*
 * Reply to running an ad-hoc command on one VM. It carries the command's output as one string
 * along with the VM it ran on. Both fields are named in the REST response mapping.
 */
package org.fenlario.guesttools;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;
import org.fenlario.header.vm.VmInstanceInventory;

@RestResponse(fieldsTo = {"stream","vmInstance"})
public class APIExecuteGuestVmCommandEvent extends APIEvent{

    // Holds the command output as text. The example folds standard and error output into this one
    // string.
    private String stream;
    private VmInstanceInventory vmInstance;


    // The sample VM has only a uuid and a name set.
    public static APIExecuteGuestVmCommandEvent __example__() {
        APIExecuteGuestVmCommandEvent evt = new APIExecuteGuestVmCommandEvent();
        evt.setStream("standardStream: hello world, errorStream: 1/0 is not a goodScript");
        VmInstanceInventory inv = new VmInstanceInventory();
        inv.setUuid(uuid());
        inv.setName("vm_1");
        evt.setVmInstance(inv);
        return evt;
    }

    public APIExecuteGuestVmCommandEvent() { }
    public APIExecuteGuestVmCommandEvent(String apiId) {
        super(apiId);
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public VmInstanceInventory getVmInstance() {
        return vmInstance;
    }

    public void setVmInstance(VmInstanceInventory vmInstance) {
        this.vmInstance = vmInstance;
    }
}
