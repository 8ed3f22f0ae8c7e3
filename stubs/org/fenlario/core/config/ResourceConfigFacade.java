// Stand-in of the management node's resource config: a global setting overridden per resource.
package org.fenlario.core.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ResourceConfigFacade {
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public void setResourceConfigValue(GlobalConfig config, String resourceUuid, Object value) {
        values.put(config.getCategory() + "." + config.getName() + "/" + resourceUuid, String.valueOf(value));
    }

    public <T> T getResourceConfigValue(GlobalConfig config, String resourceUuid, Class<T> clazz) {
        String value = values.get(config.getCategory() + "." + config.getName() + "/" + resourceUuid);
        return value == null ? config.value(clazz) : convert(value, clazz);
    }

    static <T> T convert(String value, Class<T> clazz) {
        if (clazz == Boolean.class) {
            return clazz.cast(Boolean.valueOf(value));
        }
        if (clazz == Integer.class) {
            return clazz.cast(Integer.valueOf(value));
        }
        if (clazz == Long.class) {
            return clazz.cast(Long.valueOf(value));
        }
        return clazz.cast(value);
    }
}
