/*
 * Plain properties with no checks; the stub advert cache matches adPosition exactly and isActive
 * only when it equals 1.
 */
package org.solvera.components.ad.advert.bean;

/** Stand-in for the platform's advert: adPosition is its position's code, isActive 1 when shown. */
public class AdvertBean {
    private String adId;
    private String adName;
    private String adLink;
    private String adImage;
    private Integer isActive;
    private String adPositionId;
    private String adPosition;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdLink() {
        return adLink;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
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
