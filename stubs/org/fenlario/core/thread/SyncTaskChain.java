// Stand-in of the management node's SyncTaskChain: lets the next queued task of a signature run.
package org.fenlario.core.thread;

import org.fenlario.header.core.AsyncBackup;

public interface SyncTaskChain extends AsyncBackup {
    void next();
}
