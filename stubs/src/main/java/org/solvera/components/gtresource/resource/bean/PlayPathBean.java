package org.solvera.components.gtresource.resource.bean;

/** Stand-in for the platform's play address of a resource. mediaType: 1 video, 2 cloud video, 4 AICC courseware. */
public class PlayPathBean {
    private String serverPath;
    private String mediaPath;
    private String fullPlayPath;
    private int mediaType;

    public String getServerPath() {
        return serverPath;
    }

    public void setServerPath(String serverPath) {
        this.serverPath = serverPath;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public String getFullPlayPath() {
        return fullPlayPath;
    }

    public void setFullPlayPath(String fullPlayPath) {
        this.fullPlayPath = fullPlayPath;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
}
