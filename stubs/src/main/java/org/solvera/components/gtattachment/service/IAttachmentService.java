package org.solvera.components.gtattachment.service;

import org.solvera.components.gtattachment.bean.AttachmentBean;

/** Stand-in for the platform's attachment service. */
public interface IAttachmentService {
    void saveAttachment(AttachmentBean attachment, String filePath) throws Exception;
}
