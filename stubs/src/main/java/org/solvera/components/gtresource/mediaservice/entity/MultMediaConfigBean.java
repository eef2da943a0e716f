package org.solvera.components.gtresource.mediaservice.entity;

/** Stand-in for the platform's media server config: a kind code and its parameter string (see MediaServiceUtils). */
public class MultMediaConfigBean {
    private String multMediaConfigId;
    private String multMediaConfigCode;
    private String multMediaConfigParameter;

    public String getMultMediaConfigId() {
        return multMediaConfigId;
    }

    public void setMultMediaConfigId(String multMediaConfigId) {
        this.multMediaConfigId = multMediaConfigId;
    }

    public String getMultMediaConfigCode() {
        return multMediaConfigCode;
    }

    public void setMultMediaConfigCode(String multMediaConfigCode) {
        this.multMediaConfigCode = multMediaConfigCode;
    }

    public String getMultMediaConfigParameter() {
        return multMediaConfigParameter;
    }

    public void setMultMediaConfigParameter(String multMediaConfigParameter) {
        this.multMediaConfigParameter = multMediaConfigParameter;
    }
}
