// Stand-in of the management node's SimpleQuery: only its sort order.
package org.fenlario.core.db;

public interface SimpleQuery {
    enum Od {
        ASC,
        DESC
    }
}
