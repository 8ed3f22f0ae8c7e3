// Stand-in of the management node's extension point called after a VM has started.
package org.fenlario.compute.vm;

import org.fenlario.header.vm.VmInstanceInventory;

public interface VmInstanceStartExtensionPoint {
    void afterStartVm(VmInstanceInventory inv);
}
