// Stand-in of the management node's FlowChain: runs its flows in order, rolls back the done ones on a failure.
package org.fenlario.header.core.workflow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fenlario.header.errorcode.ErrorCode;

public class FlowChain {
    private final List<Flow> flows = new ArrayList<>();
    private final List<Flow> done = new ArrayList<>();
    private final Map data = new HashMap();
    private String name;
    private FlowDoneHandler doneHandler;
    private FlowErrorHandler errorHandler;
    private int index;

    public FlowChain setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

    public FlowChain then(Flow flow) {
        flows.add(flow);
        return this;
    }

    public FlowChain done(FlowDoneHandler handler) {
        doneHandler = handler;
        return this;
    }

    public FlowChain error(FlowErrorHandler handler) {
        errorHandler = handler;
        return this;
    }

    public void start() {
        runNext();
    }

    private void runNext() {
        while (index < flows.size() && flows.get(index).skip(data)) {
            index++;
        }
        if (index == flows.size()) {
            if (doneHandler != null) {
                doneHandler.handle(data);
            }
            return;
        }
        Flow flow = flows.get(index++);
        done.add(flow);
        flow.run(new FlowTrigger() {
            private boolean called;

            @Override
            public void next() {
                if (!called) {
                    called = true;
                    runNext();
                }
            }

            @Override
            public void fail(ErrorCode errorCode) {
                if (!called) {
                    called = true;
                    rollback(errorCode);
                }
            }
        }, data);
    }

    private void rollback(ErrorCode errorCode) {
        if (done.isEmpty()) {
            if (errorHandler != null) {
                errorHandler.handle(errorCode, data);
            }
            return;
        }
        done.remove(done.size() - 1).rollback(() -> rollback(errorCode), data);
    }
}
