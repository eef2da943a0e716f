package org.solvera.components.utils;

import java.io.IOException;
import java.util.List;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/** Stand-in for the platform's JSON helper; fields the target type lacks are skipped. */
public class JSONUtils {
    private static final ObjectMapper MAPPER = new ObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

    public static <T> List<T> strToObjList(String str, Class<T> type) throws IOException {
        return MAPPER.readValue(str, MAPPER.getTypeFactory().constructCollectionType(List.class, type));
    }

    public static String objToJson(Object obj) throws IOException {
        return MAPPER.writeValueAsString(obj);
    }
}
