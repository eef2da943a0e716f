package org.solvera.components.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/** Stand-in for the platform's emptiness check. */
public class PropertyUtil {

    /** False for null and for an empty string, collection, map or array. */
    public static boolean objectNotEmpty(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() > 0;
        }
        if (value instanceof Collection) {
            return !((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return !((Map<?, ?>) value).isEmpty();
        }
        return !value.getClass().isArray() || Array.getLength(value) > 0;
    }
}
