// Stand-in of the management node's AbstractCompletion: keeps what an async callback backs up.
package org.fenlario.header.core;

public abstract class AbstractCompletion implements AsyncBackup {
    protected final AsyncBackup backup;
    protected final AsyncBackup[] backups;

    protected AbstractCompletion(AsyncBackup one, AsyncBackup... others) {
        this.backup = one;
        this.backups = others;
    }

    public AsyncBackup getBackup() {
        return backup;
    }

    public AsyncBackup[] getBackups() {
        return backups;
    }
}
