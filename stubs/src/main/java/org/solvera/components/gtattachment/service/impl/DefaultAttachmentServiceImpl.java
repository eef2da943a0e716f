package org.solvera.components.gtattachment.service.impl;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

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

    /** Gives the attachment a new id and keeps the JSON text under it. */
    @Override
    public void saveAttachmentJson(AttachmentBean attachment, String json) {
        attachment.setAttachid(UUID.randomUUID().toString());
        contents.put(attachment.getAttachid(), json.getBytes(StandardCharsets.UTF_8));
        seed.attachments.add(attachment);
    }

    /** The content saved under the id, else the seeded text, else null. */
    @Override
    public String readAttachmentToString(String attachId) {
        if (attachId == null) {
            return null;
        }
        byte[] content = contents.get(attachId);
        return content != null ? new String(content, StandardCharsets.UTF_8) : seed.attachmentTexts.get(attachId);
    }

    /** The attachments of the group; this stand-in keeps no type, so type is not looked at. */
    @Override
    public List<AttachmentBean> getAttachmentByGroupType(String groupCode, String type) {
        return seed.attachments.stream().filter(a -> groupCode != null && groupCode.equals(a.getGroupCode())).collect(Collectors.toList());
    }
}
