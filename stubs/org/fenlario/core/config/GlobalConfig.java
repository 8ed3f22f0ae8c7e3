// Stand-in of the management node's GlobalConfig: a named setting with a default value.
package org.fenlario.core.config;

public class GlobalConfig {
    private final String category;
    private final String name;
    private final String value;

    public GlobalConfig(String category, String name, String defaultValue) {
        this.category = category;
        this.name = name;
        this.value = defaultValue;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String value() {
        return value;
    }

    public <T> T value(Class<T> clazz) {
        return ResourceConfigFacade.convert(value, clazz);
    }
}
