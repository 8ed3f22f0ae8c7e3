// Stand-in of the management node's extension point called after each ping of a KVM host's agent.
package org.fenlario.kvm;

import org.fenlario.header.core.NoErrorCompletion;

public interface KVMPingAgentNoFailureExtensionPoint {
    void kvmPingAgentNoFailure(KVMHostInventory host, NoErrorCompletion completion);
}
