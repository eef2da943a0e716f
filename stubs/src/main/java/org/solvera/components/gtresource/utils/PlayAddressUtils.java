package org.solvera.components.gtresource.utils;

import java.util.Map;

import org.solvera.components.gtresource.resource.bean.PlayPathBean;
import org.solvera.components.gtresource.resource.bean.ResourceInfoDto;

/**
 * Stand-in for the platform's play addresses: the server path is the config's playAddress (or
 * else its mediaplayAddress), the media path the resource's location on that server.
 */
public class PlayAddressUtils {
    static final int VIDEO = 1;
    static final int QCLOUD = 2;
    static final int AICC = 4;

    public static void findVideoPlayAddress(ResourceInfoDto resource, PlayPathBean playPathBean, Map<String, String> paraMap) {
        fill(resource, playPathBean, paraMap, VIDEO);
    }

    public static void findQCloudPlayAddress(ResourceInfoDto resource, PlayPathBean playPathBean, Map<String, String> paraMap) {
        fill(resource, playPathBean, paraMap, QCLOUD);
    }

    public static void findAiccPlayAddress(ResourceInfoDto resource, PlayPathBean playPathBean, Map<String, String> paraMap) {
        fill(resource, playPathBean, paraMap, AICC);
    }

    private static void fill(ResourceInfoDto resource, PlayPathBean playPathBean, Map<String, String> paraMap, int mediaType) {
        playPathBean.setServerPath(paraMap.getOrDefault("playAddress", paraMap.get("mediaplayAddress")));
        playPathBean.setMediaPath(resource.getResourceLocation());
        playPathBean.setMediaType(mediaType);
    }
}
