// Stand-in of the management node's SQLBatch: runs scripts() against the store.
package org.fenlario.core.db;

import org.springframework.beans.factory.annotation.Configurable;

// @Configurable is inherited: the woven subclasses read it back in their constructors.
@Configurable
public abstract class SQLBatch {
    protected abstract void scripts();

    protected Q q(Class<?> entityClass) {
        return Q.New(entityClass);
    }

    public void execute() {
        scripts();
    }
}
