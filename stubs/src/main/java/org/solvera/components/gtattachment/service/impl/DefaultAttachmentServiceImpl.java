package org.solvera.components.gtattachment.service.impl;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.seed.SeedData;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Stand-in: keeps attachments and their content in memory, beside the seeded ones. */
@Service("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
public class DefaultAttachmentServiceImpl implements IAttachmentService {
    @Autowired
    private SeedData seed;

    private final Map<String, byte[]> contents = new ConcurrentHashMap<>();

    /** Gives the attachment a new id and keeps the file's content under it. */
    @Override
    public void saveAttachment(AttachmentBean attachment, String filePath) throws Exception {
        attachment.setAttachid(UUID.randomUUID().toString());
        contents.put(attachment.getAttachid(), Files.readAllBytes(Paths.get(filePath)));
        seed.attachments.add(attachment);
    }
}
