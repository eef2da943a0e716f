/*
 * Drives the course library, classify, advert, learning-progress and user-center endpoints through
 * MockMvc against fixed fixture data, checking JSON fields, view names and rendered text. Most
 * tests make independent requests. The progress tests chain requests on one session, first
 * recording learning and then reading courseDetail or countUserCourse, so their steps must stay in
 * that order. Sessions come from login for named fixture users and from as for bare user ids.
 */
package org.solvera.solutions.klxelearning;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.everyItem;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.solvera.components.login.authentication.impl.AuthenticatedUserImpl;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Uses mvc, login and as from PortalTest; the session that as returns holds an
 * AuthenticatedUserImpl, which mobileUserInfo relies on.
 */
class CourseTest extends PortalTest {
    static final String LIB = "/portal/courselibrary/";

    /**
     * Posts to path, turning any query string into request parameters, and fails the test unless
     * the status is 200. A null session becomes a fresh empty MockHttpSession, so the call runs
     * with no logged-in user.
     */
    ResultActions json(String path, MockHttpSession session) throws Exception {
        return mvc.perform(post(path).session(session == null ? new MockHttpSession() : session)).andExpect(status().isOk());
    }

    @Test
    void pagesRender() throws Exception {
        // Both pages must render their FreeMarker view, heading text included, not only resolve
        // the view name.
        mvc.perform(get(LIB + "toCourseLibrary")).andExpect(view().name("course/courseLibrary.ftl")).andExpect(content().string(containsString("课程库")));
        mvc.perform(get(LIB + "toDetail")).andExpect(view().name("course/syllabus-particulars-01.ftl")).andExpect(content().string(containsString("课程详情")));
    }

    @Test
    void courseLibraryWithoutClassifyPagesAllCoursesByNine() throws Exception {
        // With no classify chosen, the first page holds nine of the eleven courses, so totalCount
        // and the list size differ. classifyList must give exactly these four classifies, in this
        // order.
        mvc.perform(get(LIB + "findCourseLibrary.json")).andExpect(jsonPath("$.courseList", hasSize(9)))
                .andExpect(jsonPath("$.courseQuery.totalCount").value(11)).andExpect(jsonPath("$.classifyList[*].classifyId", contains("cla-tech", "cla-manage", "cla-party", "cla-lang")));
    }

    @Test
    void classifyNavRunsDownToTheLeaf() throws Exception {
        // The breadcrumb runs from the root down to the requested classify; an unknown id yields
        // an empty list, not an error.
        mvc.perform(get(LIB + "findClassifyNav.json").param("classifyId", "cla-spring")).andExpect(jsonPath("$.classifyNav[*].classifyId", contains("cla-tech", "cla-java", "cla-spring")));
        mvc.perform(get(LIB + "findClassifyNav.json").param("classifyId", "nope")).andExpect(jsonPath("$.classifyNav", empty()));
    }

    @Test
    void searchMatchesNamesOfShownCourses() throws Exception {
        // contains is exact, so any extra or reordered course id fails the search check.
        mvc.perform(get(LIB + "searchCourse.json").param("queryCourseName", "Java")).andExpect(jsonPath("$.courseQuery.resultList[*].courseId", contains("crs-001", "crs-002")));
    }

    @Test
    void courseListsInTheirOrder() throws Exception {
        // queryCount caps each list: 2 here, 3 for hot and new, which order the courses
        // differently.
        mvc.perform(get(LIB + "findCourseByLabelCode.json").param("labelCode", "uuid-label-newcomer").param("queryCount", "2"))
                .andExpect(jsonPath("$.listCourse[*].courseId", contains("crs-001", "crs-004")));
        mvc.perform(get(LIB + "findCourseHot.json").param("queryCount", "3")).andExpect(jsonPath("$.listCourse[*].courseId", contains("crs-003", "crs-010", "crs-004")));
        mvc.perform(get(LIB + "findCourseNew.json").param("queryCount", "3")).andExpect(jsonPath("$.listCourse[*].courseId", contains("crs-010", "crs-008", "crs-005")));
        // Only crs-005 comes back for crs-004, so the course itself is not among its related ones.
        mvc.perform(get(LIB + "courseRelated.json").param("queryCourseId", "crs-004")).andExpect(jsonPath("$.courseList[*].courseId", contains("crs-005")));
    }

    @Test
    void courseDetailWithUnitsLastUnitAndBreadcrumb() throws Exception {
        // zhangsan has no last played unit on crs-003, so lastPlayUnitId has no value, and the
        // breadcrumb ends at cla-spring.
        mvc.perform(get(LIB + "courseDetail.json").session(login("zhangsan", "123456")).param("queryCourseId", "crs-003"))
                .andExpect(jsonPath("$.courseSolution.description").value("Spring Boot实战课程简介。<br/>适合在职学员学习。"))
                .andExpect(jsonPath("$.unitList[*].unitId", contains("u-003-1", "u-003-2", "u-003-3")))
                .andExpect(jsonPath("$.lastPlayUnitId").doesNotExist())
                .andExpect(jsonPath("$.courseClassify[*].classifyId", contains("cla-tech", "cla-java", "cla-spring")));
    }

    @Test
    void learnInfoThenRecordMarkUnitLearningThenFinished() throws Exception {
        MockHttpSession session = as("u-test-learn");
        // This must come first: the next detail read expects unit u-002-2, index 1 in the list, at
        // status 1 and as the last played unit.
        json(LIB + "addLearnInfo.json?courseId=crs-002&unitId=u-002-2&resourceId=res-002-2&sourceType=1", session).andExpect(jsonPath("$.learnInfoId").isNumber());
        mvc.perform(get(LIB + "courseDetail.json").session(session).param("queryCourseId", "crs-002"))
                .andExpect(jsonPath("$.unitList[1].unitLearnStatus").value(1)).andExpect(jsonPath("$.lastPlayUnitId").value("u-002-2"));
        // A learn record on the same unit then raises its status from 1 to 2.
        json(LIB + "addLearnRecord.json?courseId=crs-002&unitId=u-002-2&resourceId=res-002-2", session);
        mvc.perform(get(LIB + "courseDetail.json").session(session).param("queryCourseId", "crs-002")).andExpect(jsonPath("$.unitList[1].unitLearnStatus").value(2));
    }

    @Test
    void usersCourses() throws Exception {
        MockHttpSession session = login("zhangsan", "123456");
        mvc.perform(get(LIB + "findUserCourseList.json").session(session)).andExpect(jsonPath("$.listUserCourse[*].learnState", contains(1, 2)));
        // This list takes its user from queryUserId, so no session is sent.
        mvc.perform(get(LIB + "findLearninfoUserList.json").param("queryUserId", "u002")).andExpect(jsonPath("$.listCourse[*].courseId", contains("crs-003", "crs-010")));
        // Paging example: with totalCount 2 and pageSize 1, currentPage 2 holds only the second
        // course, Python入门.
        mvc.perform(get(LIB + "findLearninfoUser.json").session(session).param("pageSize", "1").param("currentPage", "2"))
                .andExpect(jsonPath("$.learninfoUserQuery.totalCount").value(2)).andExpect(jsonPath("$.learninfoUserQuery.resultList[0].courseName").value("Python入门"));
        mvc.perform(get(LIB + "findLearninfoUserCenter.json").session(session)).andExpect(jsonPath("$.baseUser.userName").value("张三"))
                .andExpect(jsonPath("$.userLearnInfoList[1].unitList[*].unitLearnStatus", contains(2, 2)));
        // Consistent with the learnState values 1 and 2 above: one course counted as learning, one
        // as finished.
        mvc.perform(get("/user/usercourse/countUserCourse.json").session(session))
                .andExpect(jsonPath("$.countUserCourse.learningCount").value(1)).andExpect(jsonPath("$.countUserCourse.finishedCount").value(1));
    }

    @Test
    void advertsOfAPosition() throws Exception {
        mvc.perform(get("/portal/advert/findAdvertPosition.json").param("positionCode", "index_banner")).andExpect(jsonPath("$.advertBeanList[*].adId", contains("ad-001", "ad-002")));
        // An unknown position returns exactly {}, with no advertBeanList key at all rather than an
        // empty list.
        mvc.perform(get("/portal/advert/findAdvertPosition.json").param("positionCode", "none")).andExpect(content().string("{}"));
        // The mobile advert endpoint takes a POST and returns advertMobileBeanList.
        mvc.perform(post("/portal/mobile/advert/findAdvertPosition.json").param("positionCode", "mobile_banner"))
                .andExpect(jsonPath("$.advertMobileBeanList[*].title", contains("移动端横幅：Spring实战", "移动端横幅：Python入门")));
    }

    @Test
    void mobileClassifies() throws Exception {
        String path = "/portal/mobile/classify/";
        json(path + "findRecommendClassify.json", null).andExpect(jsonPath("$.recommendClassifyList[*].classifyId", contains("cla-tech", "cla-manage", "cla-party")));
        // classifyCode=all returns one root bean whose four items are the top-level classifies;
        // following the first item at each level reaches Spring框架 three levels down.
        json(path + "findAllClassify.json?classifyCode=all", null).andExpect(jsonPath("$.courseClassifyBean.items", hasSize(4)))
                .andExpect(jsonPath("$.courseClassifyBean.items[0].items[0].items[0].title").value("Spring框架"));
        // Any other code returns that classify's direct children as a flat list under a different
        // key.
        json(path + "findAllClassify.json?classifyCode=cla-java", null).andExpect(jsonPath("$.courseClassifyBeanList[*].id", contains("cla-spring")));
        // Children with no courses stay listed with count 0, unlike findAvailableClassify below.
        json(path + "findAllClassify.json?classifyCode=cla-web", null).andExpect(jsonPath("$.courseClassifyBeanList[*].count", contains(2, 2, 0)));
    }

    @Test
    void mobileCourses() throws Exception {
        String path = "/portal/mobile/course/";
        json(path + "findRecommendCourse.json", null).andExpect(jsonPath("$.courseBeanList[*].id", contains("crs-003", "crs-010", "crs-004", "crs-007")));
        // queryClassifyIdArr takes comma-separated ids and returns the courses of both classifies
        // in one list.
        json(path + "findCourseList.json?queryClassifyIdArr=cla-python,cla-lead", null)
                .andExpect(jsonPath("$.courseQuery.resultList[*].courseId", contains("crs-004", "crs-005", "crs-007", "crs-008")));
        json(path + "findCourseDesc.json?courseId=crs-010", null).andExpect(jsonPath("$.courseBean.title").value("党史学习教育"))
                .andExpect(jsonPath("$.courseBean.description").value(containsString("<br/>")));
    }

    @Test
    void mobileUnitsNestUnderChapters() throws Exception {
        // Top-level entries are the chapters; the units under the first carry clock-style play
        // lengths, and broadcasting is false on the first and true on the second.
        json("/course/mobile/coursedetail/findUnitList.json?courseId=crs-001", login("zhangsan", "123456"))
                .andExpect(jsonPath("$.unitCourseBeanList[*].id", contains("u-001-1", "u-001-4")))
                .andExpect(jsonPath("$.unitCourseBeanList[0].items[*].totalPlayLength", contains("00:20:00", "00:15:00")))
                .andExpect(jsonPath("$.unitCourseBeanList[0].items[*].broadcasting", contains(false, true)));
    }

    @Test
    void mobileLearningListAndHotKeys() throws Exception {
        json("/usercourse/mobile/course/findLearninfoUser.json", login("zhangsan", "123456")).andExpect(jsonPath("$.learninfoUserQuery.resultList[*].courseId", contains("crs-001", "crs-004")));
        // Hot keys need no login and come back in a fixed order.
        json("/portal/mobile/dict/findHotKey.json", null).andExpect(jsonPath("$.dictBeanList[*].title", contains("Python", "Java", "领导力", "党史")));
    }

    @Test
    void mobileUserInfo() throws Exception {
        // Hours arrive as decimals, and userImg holds the value att-head-001.
        json("/user/mobile/usercenter/findUserInfo.json", login("zhangsan", "123456")).andExpect(jsonPath("$.userInfoBean.isLogin").value(true))
                .andExpect(jsonPath("$.userInfoBean.userName").value("张三")).andExpect(jsonPath("$.userInfoBean.userImg").value("att-head-001"))
                .andExpect(jsonPath("$.userInfoBean.totalAnnualHours").value(1.5)).andExpect(jsonPath("$.userInfoBean.mobileHours").value(0.5));
        // Replacing the session user's extend info with only an accountId must leave userImg with
        // no value.
        MockHttpSession noPhoto = as("u-test-nophoto");
        ((AuthenticatedUserImpl) noPhoto.getAttribute("LOGIN_PLUGIN_SESSION_NAME")).setExtendAccountInfo(Map.of("accountId", "a-test"));
        json("/user/mobile/usercenter/findUserInfo.json", noPhoto).andExpect(jsonPath("$.userInfoBean.userImg").doesNotExist());
    }

    @Test
    void classifySelectionMarksThePathCollectsSubtreeIdsAndIsClearedNextTime() throws Exception {
        // Selecting cla-java marks cla-tech and cla-java but not the child cla-spring. It filters
        // by the whole subtree, with the child's id listed before the chosen one, and returns the
        // three courses under that subtree.
        mvc.perform(get(LIB + "findCourseLibrary.json").param("queryClassifyId", "cla-java"))
                .andExpect(jsonPath("$.classifyList[0].selected").value("selected")).andExpect(jsonPath("$.classifyList[0].children[0].selected").value("selected"))
                .andExpect(jsonPath("$.classifyList[0].children[0].children[0].selected").value(nullValue()))
                .andExpect(jsonPath("$.courseQuery.queryClassifyIds", contains("cla-spring", "cla-java")))
                .andExpect(jsonPath("$.courseList[*].courseId", contains("crs-001", "crs-002", "crs-003")));
        // The marks from the first request must not carry over: classifyList[0] loses its mark,
        // and classifyList[1], cla-manage by the order above, is marked instead.
        mvc.perform(get(LIB + "findCourseLibrary.json").param("queryClassifyId", "cla-lead"))
                .andExpect(jsonPath("$.classifyList[0].selected").value(nullValue())).andExpect(jsonPath("$.classifyList[1].selected").value("selected"))
                .andExpect(jsonPath("$.courseList[*].courseId", contains("crs-007", "crs-008")));
    }

    @Test
    void availableClassifiesDropBranchesWithoutCourses() throws Exception {
        // Branches with no courses are dropped, so only three top-level classifies return, without
        // cla-lang; cla-party reports count 2.
        json("/portal/mobile/classify/findAvailableClassify.json", null)
                .andExpect(jsonPath("$.courseClassifyBean.items[*].id", contains("cla-tech", "cla-manage", "cla-party")))
                .andExpect(jsonPath("$.courseClassifyBean.items[0].items[*].id", contains("cla-java", "cla-spring", "cla-python")))
                .andExpect(jsonPath("$.courseClassifyBean.items[2].count").value(2));
    }

    @Test
    void learnStatusFollowsTheUnitFlagOnResourceUnitsOnly() throws Exception {
        // The first and fourth entries, the chapters in the mobile unit test, get null; the others
        // get 0, 1 or 2. Without a session, every status is null.
        mvc.perform(get(LIB + "courseDetail.json").session(login("zhangsan", "123456")).param("queryCourseId", "crs-001"))
                .andExpect(jsonPath("$.unitList[*].unitLearnStatus", contains(null, 2, 1, null, 0, 0)));
        mvc.perform(get(LIB + "courseDetail.json").param("queryCourseId", "crs-001")).andExpect(jsonPath("$.unitList[*].unitLearnStatus", everyItem(nullValue())));
    }

    @Test
    void courseIsFinishedOnceEveryResourceUnitIs() throws Exception {
        MockHttpSession session = as("u-test-finish");
        // After a record on the first unit, the course counts as learning.
        json(LIB + "addLearnRecord.json?courseId=crs-008&unitId=u-008-2", session);
        json("/user/usercourse/countUserCourse.json", session).andExpect(jsonPath("$.countUserCourse.learningCount").value(1));
        // The second record completes crs-008, so it moves from learning to finished and is not
        // counted as both.
        json(LIB + "addLearnRecord.json?courseId=crs-008&unitId=u-008-3", session);
        json("/user/usercourse/countUserCourse.json", session).andExpect(jsonPath("$.countUserCourse.finishedCount").value(1))
                .andExpect(jsonPath("$.countUserCourse.learningCount").value(0));
    }

    @Test
    void secondsRoundToTenthsOfAnHourAndWholeHoursDropTheDecimal() throws Exception {
        // lisi's annual total is whole, so it is expected as 2, while mobile time comes out as
        // 0.3.
        json("/user/mobile/usercenter/findUserInfo.json", login("lisi", "654321"))
                .andExpect(jsonPath("$.userInfoBean.totalAnnualHours").value(2)).andExpect(jsonPath("$.userInfoBean.mobileHours").value(0.3));
        // A user with no learning time gets 0 for both totals; null would fail these checks.
        json("/user/mobile/usercenter/findUserInfo.json", as("u-test-nohours"))
                .andExpect(jsonPath("$.userInfoBean.totalAnnualHours").value(0)).andExpect(jsonPath("$.userInfoBean.mobileHours").value(0));
    }
}
