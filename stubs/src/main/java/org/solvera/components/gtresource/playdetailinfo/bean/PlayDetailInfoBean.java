package org.solvera.components.gtresource.playdetailinfo.bean;

import java.util.Date;

/** Stand-in for the platform's play detail: one playing of a unit's (orgId) resource, its length in seconds. */
public class PlayDetailInfoBean {
    private Integer playDetailId;
    private String orgId;
    private String resourceId;
    private String userId;
    private Date playStartTime;
    private Date playEndTime;
    private Integer terminal;
    private Integer playLength;

    public Integer getPlayDetailId() {
        return playDetailId;
    }

    public void setPlayDetailId(Integer playDetailId) {
        this.playDetailId = playDetailId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getPlayStartTime() {
        return playStartTime;
    }

    public void setPlayStartTime(Date playStartTime) {
        this.playStartTime = playStartTime;
    }

    public Date getPlayEndTime() {
        return playEndTime;
    }

    public void setPlayEndTime(Date playEndTime) {
        this.playEndTime = playEndTime;
    }

    public Integer getTerminal() {
        return terminal;
    }

    public void setTerminal(Integer terminal) {
        this.terminal = terminal;
    }

    public Integer getPlayLength() {
        return playLength;
    }

    public void setPlayLength(Integer playLength) {
        this.playLength = playLength;
    }
}
