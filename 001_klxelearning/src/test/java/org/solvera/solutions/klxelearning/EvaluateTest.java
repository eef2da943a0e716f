/*
 * Checks the web and mobile evaluation endpoints through MockMvc against fixture evaluations. It
 * covers lists, per-config counts and averages, student lists, a user's own evaluations, and
 * adding then updating. addThenUpdate chains three requests on one session: create, update by the
 * returned id, then list. Each later step depends on the one before it. The two tests that call it
 * pass different user ids and commodities.
 */
package org.solvera.solutions.klxelearning;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.everyItem;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * Uses mvc, login, as and read from PortalTest; read takes a performed request and a JSON path and
 * returns that value as a String, used here for the new evaluateId.
 */
class EvaluateTest extends PortalTest {
    /**
     * Web and mobile prefixes; the user-scoped paths are written out in full.
     */
    static final String WEB = "/portal/evaluate/", MOBILE = "/portal/mobile/evaluate/";

    /** Adds an evaluation of the commodity through the path, then updates its score, as the portal's list then shows. */
    void addThenUpdate(String path, String userId, String commodityId) throws Exception {
        MockHttpSession session = as(userId);
        // Without evaluateId the post creates an evaluation, published at state 1 and owned by the
        // session's user.
        String id = read(mvc.perform(post(path).session(session).param("evaluateConfigId", "ec-commodity")
                .param("evaluateOrgId", commodityId).param("evaluateScore", "2").param("evaluateContent", "一般"))
                .andExpect(jsonPath("$.evaluateBean.publishState").value(1)).andExpect(jsonPath("$.evaluateBean.userId").value(userId)), "$.evaluateBean.evaluateId");
        // Posting again with the id updates it. Only the score is sent, yet the content stays 一般,
        // so parameters left out keep their stored values.
        mvc.perform(post(path).session(session).param("evaluateId", id).param("evaluateScore", "5"))
                .andExpect(jsonPath("$.evaluateBean.evaluateId").value(id)).andExpect(jsonPath("$.evaluateBean.evaluateContent").value("一般"));
        // The list filtered to this user must hold exactly one score, 5, so the update replaced
        // the first score instead of adding a second evaluation.
        mvc.perform(get(WEB + "findEvaluateList.json").param("orgId", commodityId))
                .andExpect(jsonPath("$.evaluateBeanList[?(@.userId=='" + userId + "')].evaluateScore").value(contains(5)));
    }

    @Test
    void webEvaluationsOfACourse() throws Exception {
        mvc.perform(get(WEB + "findEvaluateList.json").param("orgId", "crs-001"))
                .andExpect(jsonPath("$.evaluateBeanList[*].evaluateId").value(contains("ev-3", "ev-2", "ev-1")));
    }

    @Test
    void webConfigsOfACode() throws Exception {
        // COURSE has two configs, each scored out of 5.
        mvc.perform(get(WEB + "findEvaluateConfigList.json").param("configCode", "COURSE"))
                .andExpect(jsonPath("$.evaluateConfigList[*].evaluateName").value(contains("课程内容", "讲师水平")))
                .andExpect(jsonPath("$.evaluateConfigList[*].evaluateTotalScore").value(contains(5, 5)));
    }

    @Test
    void webCountsByConfig() throws Exception {
        // First config: two evaluations totalling 9, so 9 / 2 = 4.5 is expected as 4, with the
        // fraction dropped. Second config: one evaluation at 3. With no session, hasEvaluate is 2
        // for both.
        mvc.perform(get(WEB + "countEvaluateByOrg.json").param("configCode", "COURSE").param("orgId", "crs-001"))
                .andExpect(jsonPath("$.evaluateConfig[*].countEvaluateNum").value(contains(2, 1)))
                .andExpect(jsonPath("$.evaluateConfig[*].totalScore").value(contains(9, 3)))
                .andExpect(jsonPath("$.evaluateConfig[*].avgEvaluateScore").value(contains(4, 3)))
                .andExpect(jsonPath("$.evaluateConfig[*].hasEvaluate").value(contains(2, 2)));
    }

    @Test
    void studentEvaluationsWithTheirCourses() throws Exception {
        // Each entry pairs an evaluation with its course name and config; Python入门 appears once
        // under each config.
        mvc.perform(get(WEB + "studentEvaluate.json").param("configCode", "COURSE"))
                .andExpect(jsonPath("$.orgEvaluateList[*].orgName").value(contains("Python入门", "Java基础入门", "Java基础入门", "Python入门")))
                .andExpect(jsonPath("$.orgEvaluateList[*].configBean.evaluateName").value(contains("课程内容", "课程内容", "课程内容", "讲师水平")));
    }

    @Test
    void webAddThenUpdate() throws Exception {
        addThenUpdate("/user/evaluate/addOrUpdateEvaluate.json", "u-eval-web", "cm-book");
    }

    @Test
    void usersCourseEvaluations() throws Exception {
        // evaluateObject maps each evaluated course id to its course record.
        mvc.perform(get("/user/evaluate/queryUserEvaluateInfo.json").session(login("zhangsan", "123456")).param("configCode", "COURSE"))
                .andExpect(jsonPath("$.userEvaluateList[*].evaluateId").value(contains("ev-5", "ev-1")))
                .andExpect(jsonPath("$.evaluateObject['crs-004'].courseName").value("Python入门"))
                .andExpect(jsonPath("$.evaluateObject['crs-001'].courseName").value("Java基础入门"));
    }

    @Test
    void mobileCounts() throws Exception {
        mvc.perform(post(MOBILE + "countEvaluateByOrg.json").param("orgId", "crs-004").param("configCode", "COURSE"))
                .andExpect(jsonPath("$.evaluateMobileCountBeanList[*].score").value(contains(4, 5)))
                .andExpect(jsonPath("$.evaluateMobileCountBeanList[*].totalConfigScore").value(contains(5, 5)));
        // An empty orgId fails with status 500 and a JSON message, not an empty list.
        mvc.perform(post(MOBILE + "countEvaluateByOrg.json").param("orgId", "").param("configCode", "COURSE"))
                .andExpect(status().isInternalServerError()).andExpect(jsonPath("$.message").value("对应评价域或评价对象为空"));
    }

    @Test
    void mobileEvaluationsOfACourse() throws Exception {
        // The mobile list is paged, with resultList plus totalCount.
        mvc.perform(get(MOBILE + "findEvaluateList.json").param("orgId", "crs-004"))
                .andExpect(jsonPath("$.evaluateQuery.resultList[*].evaluateId").value(contains("ev-5", "ev-4")))
                .andExpect(jsonPath("$.evaluateQuery.totalCount").value(2));
    }

    @Test
    void mobileAddThenUpdate() throws Exception {
        addThenUpdate("/user/mobile/evaluate/addOrUpdateEvaluate.json", "u-eval-mobile", "cm-english");
    }

    @Test
    void averageIsWholeAndHasEvaluateMarksTheUsersOwn() throws Exception {
        MockHttpSession zhangsan = login("zhangsan", "123456");
        // With zhangsan logged in, hasEvaluate turns to 1 on the first config only; the second
        // stays 2.
        mvc.perform(get(WEB + "countEvaluateByOrg.json").session(zhangsan).param("configCode", "COURSE").param("orgId", "crs-001"))
                .andExpect(jsonPath("$.evaluateConfig[*].hasEvaluate").value(contains(1, 2)));
        // The mobile scores match the web averages for crs-001, 4 and 3.
        mvc.perform(post(MOBILE + "countEvaluateByOrg.json").session(login("lisi", "654321")).param("orgId", "crs-001").param("configCode", "COURSE"))
                .andExpect(jsonPath("$.evaluateMobileCountBeanList[*].score").value(contains(4, 3)))
                .andExpect(jsonPath("$.evaluateMobileCountBeanList[*].hasEvaluate").value(contains(1, 1)));
        // crs-010 has no evaluations, so its averages are expected as 0, and hasEvaluate stays 2.
        mvc.perform(get(WEB + "countEvaluateByOrg.json").session(zhangsan).param("configCode", "COURSE").param("orgId", "crs-010"))
                .andExpect(jsonPath("$.evaluateConfig[*].avgEvaluateScore").value(contains(0, 0)))
                .andExpect(jsonPath("$.evaluateConfig[*].hasEvaluate").value(contains(2, 2)));
    }

    @Test
    void queryCountCutsTheNewestPublished() throws Exception {
        String path = WEB + "studentEvaluate.json", ids = "$.orgEvaluateList[*].evaluateBean.evaluateId";
        // queryCount 2 keeps the first two ids of the same order that queryCount 10 returns in
        // full; 10 is above the five available, so all five come back.
        mvc.perform(get(path).param("configCode", "COURSE").param("queryCount", "2")).andExpect(jsonPath(ids).value(contains("ev-4", "ev-2")));
        mvc.perform(get(path).param("configCode", "COURSE").param("queryCount", "10"))
                .andExpect(jsonPath(ids).value(contains("ev-4", "ev-2", "ev-1", "ev-5", "ev-3")));
    }

    @Test
    void evaluatedObjectsAreLookedUpByConfigCode() throws Exception {
        // Under configCode commodity, the evaluated objects are commodity records, so the map
        // entry carries commodityName.
        mvc.perform(get("/user/evaluate/queryUserEvaluateInfo.json").session(login("zhangsan", "123456")).param("configCode", "commodity"))
                .andExpect(jsonPath("$.userEvaluateList[*].evaluateId").value(contains("ev-7")))
                .andExpect(jsonPath("$.evaluateObject['cm-java'].commodityName").value("Java入门"));
        // Under commodity, studentEvaluate gives every entry an empty orgName.
        mvc.perform(get(WEB + "studentEvaluate.json").param("configCode", "commodity"))
                .andExpect(jsonPath("$.orgEvaluateList[*].orgName").value(everyItem(is(""))));
    }
}
