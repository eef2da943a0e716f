package org.solvera.components.gtresource.aicc.soap;

/** Stand-in for the platform's reply to an AICC courseware request. */
public class RespData {
    private String returnValue;

    public String getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(String returnValue) {
        this.returnValue = returnValue;
    }
}
