package org.solvera.components.gtattachment.service;

import java.util.List;

import org.solvera.components.gtattachment.bean.AttachmentBean;

/** Stand-in for the platform's attachment service. */
public interface IAttachmentService {
    void saveAttachment(AttachmentBean attachment, String filePath) throws Exception;

    void saveAttachmentJson(AttachmentBean attachment, String json);

    String readAttachmentToString(String attachId);

    List<AttachmentBean> getAttachmentByGroupType(String groupCode, String type);
}
