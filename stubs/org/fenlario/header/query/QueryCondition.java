// Stand-in of the management node's QueryCondition: one "field op value" filter of a query.
package org.fenlario.header.query;

import java.io.Serializable;

public class QueryCondition implements Serializable {
    private String name;
    private String op;
    private String value;

    public QueryCondition() {
    }

    public QueryCondition(String name, String op, String value) {
        this.name = name;
        this.op = op;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
