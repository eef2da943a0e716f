package org.solvera.components.gtresource.utils;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the platform's media server config utilities. */
public class MediaServiceUtils {

    /**
     * The config's parameter string as a map. The string is picked as pairs key=value joined by
     * ";" (e.g. "playAddress=http://media.example.com/vod;playEncryptPath=secure").
     */
    public static Map<String, String> fillParaMap(String mediaParaStr) {
        Map<String, String> paraMap = new HashMap<>();
        if (mediaParaStr != null) {
            for (String pair : mediaParaStr.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    paraMap.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
        return paraMap;
    }
}
