package org.solvera.components.seed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.solvera.components.ad.advert.bean.AdvertBean;
import org.solvera.components.commodity.classify.bean.ComClassifyBean;
import org.solvera.components.commodity.commodity.bean.ComResRelBean;
import org.solvera.components.commodity.commodity.bean.CommodityBean;
import org.solvera.components.commodity.comtype.bean.ComTypeBean;
import org.solvera.components.commodity.favorite.bean.FavoriteBean;
import org.solvera.components.commodity.shoppingcart.bean.ShoppingCartBean;
import org.solvera.components.courseinfo.course.entity.Course;
import org.solvera.components.courseinfo.learninfo.entity.LearnInfo;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoBean;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseBean;
import org.solvera.components.evaluates.evaluateconfig.bean.EvaluateConfigBean;
import org.solvera.components.evaluates.evaluate.bean.EvaluateBean;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoBean;
import org.solvera.components.gtchecks.target.bean.CheckTargetBean;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetBean;
import org.solvera.components.gtclassify.classify.bean.dto.ClassifyDto;
import org.solvera.components.gtresource.aicc.entity.AiccAuSysInfoEntity;
import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.resource.bean.ResourceInfoDto;
import org.solvera.components.gtresource.userresource.bean.UserResourceBean;
import org.solvera.components.order.order.bean.OrderBean;
import org.solvera.components.payment.paymentconfig.bean.PaymentMainBean;
import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.userinfo.login.bean.LoginAuthBean;
import org.springframework.stereotype.Component;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Stand-in for the platform's database: the component stand-ins keep their data here, in
 * memory, read at start from seed.json straight into the beans.
 */
@Component
public class SeedData {
    public List<EvaluateConfigBean> evaluateConfigs = new ArrayList<>();
    public List<EvaluateBean> evaluates = new ArrayList<>();
    public List<ComClassifyBean> comClassifies = new ArrayList<>();
    public List<ComTypeBean> comTypes = new ArrayList<>();
    public List<CommodityBean> commodities = new ArrayList<>();
    public List<ComResRelBean> comResRels = new ArrayList<>();
    public List<FavoriteBean> favorites = new ArrayList<>();
    public List<ShoppingCartBean> shoppingCarts = new ArrayList<>();
    public List<OrderBean> orders = new ArrayList<>();
    public List<PaymentMainBean> paymentMains = new ArrayList<>();
    public List<UserResourceBean> userResources = new ArrayList<>();
    /** Text content of seeded attachments (commodity descriptions), by attachment id. */
    public Map<String, String> attachmentTexts = new HashMap<>();
    public List<LoginAuthBean> users = new ArrayList<>();
    public List<AttachmentBean> attachments = new ArrayList<>();

    // courses with their classify tree, labels, units and learning; adverts; dicts
    public Map<String, List<ClassifyDto>> classifies = new HashMap<>();
    public List<Course> courses = new ArrayList<>();
    public Map<String, List<String>> courseLabels = new HashMap<>();
    public List<Unit> units = new ArrayList<>();
    public List<LearnInfo> learnInfos = new ArrayList<>();
    public List<UnitLearninfoBean> unitLearninfos = new ArrayList<>();
    public List<UserCourseBean> userCourses = new ArrayList<>();
    public List<AdvertBean> adverts = new ArrayList<>();
    public Map<String, List<DictDto>> dicts = new HashMap<>();

    // resources on their media servers, AICC units; checks with their targets, users' checks and targets
    public List<MultMediaConfigBean> mediaConfigs = new ArrayList<>();
    public List<ResourceInfoDto> resources = new ArrayList<>();
    public List<AiccAuSysInfoEntity> aiccAus = new ArrayList<>();
    public List<CheckBaseInfoBean> checks = new ArrayList<>();
    public List<CheckTargetBean> checkTargets = new ArrayList<>();
    public List<UserCheckBean> userChecks = new ArrayList<>();
    public List<UserTargetBean> userTargets = new ArrayList<>();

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
