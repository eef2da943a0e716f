package org.solvera.core.module.config;

/** Stand-in for the platform's config item: a label, a key and its default value. */
public class ConfigItem {
    private final String name;
    private final String key;
    private final String defaultValue;

    public ConfigItem(String name, String key, String defaultValue) {
        this.name = name;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getDefaultValue() {
        return defaultValue;
    }
}
