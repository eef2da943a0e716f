package org.solvera.components.utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.core.ResolvableType;
import org.springframework.util.StringUtils;

/**
 * Stand-in for the platform's bean copier: each target property named as a key of the map is
 * copied from the source property named as its value, through getX/setX.
 */
public class BeanTransforUtil {

    /** One new target per source, in order. */
    public static <T> List<T> transforList(List<?> sourceList, Class<T> targetClass, Map<String, String> objMap, boolean deep) throws Exception {
        List<T> targetList = new ArrayList<>();
        for (Object source : sourceList) {
            T target = targetClass.getDeclaredConstructor().newInstance();
            transforObject(source, target, objMap, deep, targetClass);
            targetList.add(target);
        }
        return targetList;
    }

    /**
     * With deep, a list value is turned element by element into the element type of the
     * target's list property, with the same map.
     */
    public static void transforObject(Object source, Object target, Map<String, String> objMap, boolean deep, Class<?> targetClass) throws Exception {
        for (Map.Entry<String, String> entry : objMap.entrySet()) {
            Object value = source.getClass().getMethod("get" + StringUtils.capitalize(entry.getValue())).invoke(source);
            Method setter = setter(targetClass, "set" + StringUtils.capitalize(entry.getKey()));
            if (deep && value instanceof List) {
                Class<?> elementType = ResolvableType.forMethodParameter(setter, 0).getGeneric(0).resolve();
                value = transforList((List<?>) value, elementType, objMap, true);
            }
            setter.invoke(target, value);
        }
    }

    private static Method setter(Class<?> targetClass, String name) throws NoSuchMethodException {
        for (Method method : targetClass.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 1) {
                return method;
            }
        }
        throw new NoSuchMethodException(targetClass.getName() + "." + name);
    }
}
