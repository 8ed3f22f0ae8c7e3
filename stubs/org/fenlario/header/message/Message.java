// Stand-in of the management node's Message: id, target service id and headers of a bus message.
package org.fenlario.header.message;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.fenlario.header.core.AsyncBackup;

public abstract class Message implements Serializable, AsyncBackup {
    private String id = uuid();
    private String serviceId;
    private Map<String, Object> headers = new HashMap<>();

    public static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getMessageName() {
        return getClass().getName();
    }

    public Map<String, Object> getHeaders() {
        return headers;
    }
}
