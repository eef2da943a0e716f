package org.solvera.core.module.config;

import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

/** Stand-in for the platform's config writer, under the code that ConfigHolder.codeEncode gives. */
@Component
public class ConfigDepository {
    public void update(String encodedCode, String key, String value) {
        ConfigHolder.VALUES.computeIfAbsent(encodedCode, c -> new ConcurrentHashMap<>()).put(key, value);
    }
}
