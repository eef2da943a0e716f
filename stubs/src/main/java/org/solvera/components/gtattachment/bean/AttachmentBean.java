package org.solvera.components.gtattachment.bean;

/** Stand-in for the platform's attachment record. */
public class AttachmentBean {
    private String attachid;
    private String attachname;
    private Integer attachsize;
    private Long upload_time;
    private Long last_updatetime;
    private String uploaduserid;
    private String uploadusername;
    private String groupCode;

    public String getAttachid() {
        return attachid;
    }

    public void setAttachid(String attachid) {
        this.attachid = attachid;
    }

    public String getAttachname() {
        return attachname;
    }

    public void setAttachname(String attachname) {
        this.attachname = attachname;
    }

    public Integer getAttachsize() {
        return attachsize;
    }

    public void setAttachsize(Integer attachsize) {
        this.attachsize = attachsize;
    }

    public Long getUpload_time() {
        return upload_time;
    }

    public void setUpload_time(Long upload_time) {
        this.upload_time = upload_time;
    }

    public Long getLast_updatetime() {
        return last_updatetime;
    }

    public void setLast_updatetime(Long last_updatetime) {
        this.last_updatetime = last_updatetime;
    }

    public String getUploaduserid() {
        return uploaduserid;
    }

    public void setUploaduserid(String uploaduserid) {
        this.uploaduserid = uploaduserid;
    }

    public String getUploadusername() {
        return uploadusername;
    }

    public void setUploadusername(String uploadusername) {
        this.uploadusername = uploadusername;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }
}
