// Stand-in of the management node's FlowChainBuilder: hands out new flow chains.
package org.fenlario.core.workflow;

import org.fenlario.header.core.workflow.FlowChain;

public class FlowChainBuilder {
    public static FlowChain newSimpleFlowChain() {
        return new FlowChain();
    }
}
