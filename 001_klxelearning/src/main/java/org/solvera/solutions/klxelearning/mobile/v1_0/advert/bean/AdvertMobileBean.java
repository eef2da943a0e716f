/*
 * Carries one mobile advert as plain get/set properties with no logic. Every field is a String or
 * Integer with no initial value, so any field never set stays null; isActive, for example, stays
 * null rather than reading 0. The mobile advert test reads a list of these by title, in the order
 * the server returns them.
 */
package org.solvera.solutions.klxelearning.mobile.v1_0.advert.bean;

/** 移动端广告 */
public class AdvertMobileBean {
    private String id;
    private String title;
    private String url;
    private String image;
    /**
     * Boxed Integer: a caller that unboxes it must check for null first, or an unset flag throws
     * NullPointerException.
     */
    private Integer isActive;
    private String adPositionId;
    private String adPosition;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }
}
