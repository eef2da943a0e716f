package org.solvera.core.module.config;

import java.util.List;

/** Stand-in for the platform's configurable module: its defaults, and its settings as one object. */
public interface Configurable<T> {
    List<ConfigItem> initConfig();

    T loadConfig();

    void saveConfig(T config);
}
