/*
 * Plain properties with no checks. In the stub service, commodityState is matched against the
 * query's state and labelCodes is searched with contains. comClassifyBean is filled only on the
 * single-commodity lookup, and the update calls set markTime and buyTime to the current time.
 */
package org.solvera.components.commodity.commodity.bean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.solvera.components.commodity.classify.bean.ComClassifyBean;
import org.solvera.components.gtattachment.bean.AttachmentBean;

/** Stand-in for the platform's commodity. */
public class CommodityBean {
    private String commodityId;
    private String commodityName;
    private BigDecimal commodityPrice;
    private Integer commodityState;
    private String classifyId;
    private String attaCode;
    private String descAttaId;
    private List<ComAttrBean> attrList;
    private List<String> labelCodes;
    private Date markTime;
    private Date buyTime;
    private ComClassifyBean comClassifyBean;
    private List<AttachmentBean> imgList;
    private List<ComResRelBean> comResList;
    private String description;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public BigDecimal getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(BigDecimal commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public Integer getCommodityState() {
        return commodityState;
    }

    public void setCommodityState(Integer commodityState) {
        this.commodityState = commodityState;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getAttaCode() {
        return attaCode;
    }

    public void setAttaCode(String attaCode) {
        this.attaCode = attaCode;
    }

    public String getDescAttaId() {
        return descAttaId;
    }

    public void setDescAttaId(String descAttaId) {
        this.descAttaId = descAttaId;
    }

    public List<ComAttrBean> getAttrList() {
        return attrList;
    }

    public void setAttrList(List<ComAttrBean> attrList) {
        this.attrList = attrList;
    }

    public List<String> getLabelCodes() {
        return labelCodes;
    }

    public void setLabelCodes(List<String> labelCodes) {
        this.labelCodes = labelCodes;
    }

    public Date getMarkTime() {
        return markTime;
    }

    public void setMarkTime(Date markTime) {
        this.markTime = markTime;
    }

    public Date getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(Date buyTime) {
        this.buyTime = buyTime;
    }

    public ComClassifyBean getComClassifyBean() {
        return comClassifyBean;
    }

    public void setComClassifyBean(ComClassifyBean comClassifyBean) {
        this.comClassifyBean = comClassifyBean;
    }

    public List<AttachmentBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<AttachmentBean> imgList) {
        this.imgList = imgList;
    }

    public List<ComResRelBean> getComResList() {
        return comResList;
    }

    public void setComResList(List<ComResRelBean> comResList) {
        this.comResList = comResList;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
