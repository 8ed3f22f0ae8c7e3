// Stand-in of the management node's SQLBatchWithReturn: runs scripts() against the store and returns its result.
package org.fenlario.core.db;

import org.springframework.beans.factory.annotation.Configurable;

// @Configurable is inherited: the woven subclasses read it back in their constructors.
@Configurable
public abstract class SQLBatchWithReturn<T> {
    protected abstract T scripts();

    protected Q q(Class<?> entityClass) {
        return Q.New(entityClass);
    }

    public T execute() {
        return scripts();
    }
}
