// Stand-in of the management node's FlowRollback: moves a FlowChain's rollback on.
package org.fenlario.header.core.workflow;

public interface FlowRollback {
    void rollback();
}
