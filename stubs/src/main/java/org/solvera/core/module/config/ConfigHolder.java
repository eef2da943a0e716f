package org.solvera.core.module.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the platform's config store: values by encoded module code and key, kept in
 * memory. ConfigDepository writes them.
 */
public class ConfigHolder {
    static final Map<String, Map<String, String>> VALUES = new ConcurrentHashMap<>();

    /** The platform keeps module codes in a storage form; here dots become underscores. */
    public static String codeEncode(String code) {
        return code.replace('.', '_');
    }

    public static Object getConfigValue(String code, String key) {
        Map<String, String> module = VALUES.get(codeEncode(code));
        return module == null ? null : module.get(key);
    }
}
