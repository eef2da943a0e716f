package org.solvera.components.gtresource.aicc.bean;

import java.io.Serializable;

/** Stand-in for the platform's AICC request as a relay passes it on, serialized. */
public class AiccParameter implements Serializable {
    private static final long serialVersionUID = 1L;

    private String command;
    private String sessionId;
    private String version;
    private String auPassword;
    private String aiccData;

    public String getCommand() {
        return command;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getVersion() {
        return version;
    }

    public String getAuPassword() {
        return auPassword;
    }

    public String getAiccData() {
        return aiccData;
    }
}
