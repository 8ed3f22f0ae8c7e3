// Stand-in of the management node's extension point called before a VM is stopped.
package org.fenlario.compute.vm;

import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.VmInstanceInventory;

public interface VmPreStopExtensionPoint {
    void preStopVm(VmInstanceInventory inv, Completion completion);
}
