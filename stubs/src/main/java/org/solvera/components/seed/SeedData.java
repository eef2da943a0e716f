package org.solvera.components.seed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.userinfo.login.bean.LoginAuthBean;
import org.springframework.stereotype.Component;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Stand-in for the platform's database: the component stand-ins keep their data here, in
 * memory, read at start from seed.json straight into the beans.
 */
@Component
public class SeedData {
    public List<LoginAuthBean> users = new ArrayList<>();
    public List<AttachmentBean> attachments = new ArrayList<>();

    // courses with their classify tree, labels, units and learning; adverts; dicts
    public java.util.Map<String, List<org.solvera.components.gtclassify.classify.bean.dto.ClassifyDto>> classifies = new java.util.HashMap<>();
    public List<org.solvera.components.courseinfo.course.entity.Course> courses = new ArrayList<>();
    public java.util.Map<String, List<String>> courseLabels = new java.util.HashMap<>();
    public List<org.solvera.components.courseinfo.unit.entity.Unit> units = new ArrayList<>();
    public List<org.solvera.components.courseinfo.learninfo.entity.LearnInfo> learnInfos = new ArrayList<>();
    public List<org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoBean> unitLearninfos = new ArrayList<>();
    public List<org.solvera.components.courseinfo.usercourse.bean.UserCourseBean> userCourses = new ArrayList<>();
    public List<org.solvera.components.ad.advert.bean.AdvertBean> adverts = new ArrayList<>();
    public java.util.Map<String, List<org.solvera.components.securityworkbench.dict.bean.dto.DictDto>> dicts = new java.util.HashMap<>();

    @PostConstruct
    public void load() throws IOException {
        try (InputStream in = SeedData.class.getResourceAsStream("/seed.json")) {
            new ObjectMapper().readerForUpdating(this).readValue(in);
        }
    }

    public LoginAuthBean findUser(String userId) {
        return users.stream().filter(u -> u.getUserId().equals(userId)).findFirst().orElse(null);
    }
}
