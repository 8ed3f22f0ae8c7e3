// Stand-in of the management node's ThreadFacade: tasks of one sync signature run one at a time, in order.
package org.fenlario.core.thread;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

public class ThreadFacade {
    private final Map<String, Queue<ChainTask>> queues = new HashMap<>();

    public void chainSubmit(ChainTask task) {
        Queue<ChainTask> queue = queues.computeIfAbsent(task.getSyncSignature(), k -> new ArrayDeque<>());
        queue.add(task);
        if (queue.size() == 1) {
            runHead(task.getSyncSignature(), queue);
        }
    }

    private void runHead(String signature, Queue<ChainTask> queue) {
        ChainTask head = queue.peek();
        boolean[] called = {false};
        head.run(() -> {
            if (called[0]) {
                return;
            }
            called[0] = true;
            queue.poll();
            if (queue.isEmpty()) {
                queues.remove(signature);
            } else {
                runHead(signature, queue);
            }
        });
    }
}
