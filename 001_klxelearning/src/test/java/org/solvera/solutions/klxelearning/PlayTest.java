/*
 * Drives the course-playing endpoints through MockMvc on the portal context. It covers the web and
 * mobile play pages, play positions that resume, the AICC exchange that courseware makes without a
 * log-in, media addresses for each media kind including the signed link, and how learning a course
 * moves a user's checks and targets. Each test works under a session from as(), mostly with its
 * own made-up user id so its writes stay apart from records other tests read. Where an endpoint
 * cannot create the needed state, tests write it into SeedData lists or beans taken from the
 * context. The helpers wrap one request each and insist on status 200.
 */
package org.solvera.solutions.klxelearning;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.startsWith;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.solvera.components.gtchecks.target.bean.CheckTargetBean;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetBean;
import org.solvera.components.gtresource.playdetailinfo.service.IPlayDetailInfoService;
import org.solvera.components.gtresource.playinfouser.service.IPlayInfoUserService;
import org.solvera.components.seed.SeedData;
import org.solvera.solutions.klxelearning.outexpand.check.CourseCheck;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

class PlayTest extends PortalTest {
    /**
     * Base paths for the web playing controller, the mobile play controller and the user check
     * controller; each request appends an endpoint name to one of them.
     */
    static final String WEB = "/user/courselearninig/", MOB = "/play/mobile/playdetail/", CHECK = "/user/usercheck/";

    /**
     * In-memory seeded records that tests change in place, to add check rows or back-date a learn
     * record.
     */
    @Autowired
    SeedData seed;

    /**
     * Sends the request with the given session attached and fails unless the answer is 200;
     * callers chain their own JSON or view expectations onto the result.
     */
    ResultActions call(MockHttpServletRequestBuilder request, MockHttpSession session) throws Exception {
        return mvc.perform(request.session(session)).andExpect(status().isOk());
    }

    /**
     * Asks for one resource's play details; the answer carries playPathBean and lastPlayTime,
     * which most tests read or check.
     */
    ResultActions play(String resourceId, MockHttpSession session) throws Exception {
        return call(get(WEB + "palyresource.json").param("resourceId", resourceId), session);
    }

    /** An AICC request as courseware sends it, with no log-in. */
    ResultActions aicc(String command, String sessionId, String data) throws Exception {
        // No login session is attached, so the endpoint has to find both user and resource from
        // session_id alone.
        MockHttpServletRequestBuilder request = post(WEB + "infoBackFromAICC").param("command", command).param("session_id", sessionId);
        // aicc_data is added only when given: getparam and exitau send none, while putparam
        // carries an INI-style block of sections and key=value lines.
        return mvc.perform(data == null ? request : request.param("aicc_data", data)).andExpect(status().isOk());
    }

    ResultActions initPlay(String courseId, String unitId, String resourceId, MockHttpSession session) throws Exception {
        // Empty unitId or resourceId lets the server choose what to play, which the unit choice
        // test checks case by case.
        return call(post(MOB + "initPlayInfo.json").param("courseId", courseId).param("unitId", unitId).param("resourceId", resourceId), session);
    }

    @Test
    void webPlayingPagesDetailAndProgress() throws Exception {
        MockHttpSession session = as("u001");
        // The resource decides the template: res-001-2 gets the plain learning page, while the
        // AICC resource res-001-6 gets the courseware page.
        call(get(WEB + "learning").param("resourceId", "res-001-2"), session).andExpect(view().name("course/learn.ftl"));
        call(get(WEB + "learning").param("resourceId", "res-001-6"), session).andExpect(view().name("course/learnaicc.ftl"))
                .andExpect(content().string(containsString("课件学习")));
        // Unit statuses are checked in list order, with null where a unit has none; lastPlayUnitId
        // names the unit this user last played, while currentUnitId echoes the requested unit.
        call(get(WEB + "findCourseDetail.json").param("courseId", "crs-001").param("unitId", "u-001-2").param("resourceId", "res-001-2"), session)
                .andExpect(jsonPath("$.currentCourse.courseName").value("Java基础入门")).andExpect(jsonPath("$.unitList[*].unitLearnStatus", contains(null, 2, 1, null, 0, 0)))
                .andExpect(jsonPath("$.lastPlayUnitId").value("u-001-3")).andExpect(jsonPath("$.currentUnitId").value("u-001-2"))
                .andExpect(jsonPath("$.playPathBean.serverPath").value("http://media.example.com/vod")).andExpect(jsonPath("$.lastPlayTime").value(0));
        // A saved position of 95 seconds has to come back from the next play request, together
        // with a full path that joins the server path and the media path.
        call(post(WEB + "updatePlayResourceTime.json").param("resourceId", "res-001-2").param("lastPlayTime", "95"), session);
        play("res-001-2", session).andExpect(jsonPath("$.lastPlayTime").value(95))
                .andExpect(jsonPath("$.playPathBean.fullPlayPath").value("http://media.example.com/vod/java/basic/setup.mp4"));
        // The same round trip for a user with no seeded play records, with the learning page
        // opened first as a browser would.
        MockHttpSession fresh = as("u-test-learnpage");
        call(get(WEB + "learning").param("resourceId", "res-001-3"), fresh);
        call(post(WEB + "updatePlayResourceTime.json").param("resourceId", "res-001-3").param("lastPlayTime", "40"), fresh);
        play("res-001-3", fresh).andExpect(jsonPath("$.lastPlayTime").value(40));
    }

    @Test
    void aiccExchangeStoresWhatCoursewarePuts() throws Exception {
        // The launch address handed out for the AICC resource carries the session id in its
        // aicc_sid query parameter.
        String path = read(play("res-001-6", as("u-test-aicc")), "$.playPathBean.mediaPath");
        // Keeps only the aicc_sid value, dropping everything before it and everything from the
        // next ampersand on.
        String sid = path.replaceAll(".*aicc_sid=([^&]*).*", "$1");
        // The id joins user, resource and a fixed A1 with double dashes and ends in five word
        // characters, e.g. u-test-aicc--res-001-6--A1--ab12c.
        assertTrue(sid.matches("u-test-aicc--res-001-6--A1--\\w{5}"), sid);
        // Before any put, getparam answers the success header and a Core block that names the
        // student and reports the lesson as not attempted.
        aicc("getparam", sid, null).andExpect(content().string(startsWith("error=0\r\nerror_text=Successful\r\naicc_data=[Core]\r\nStudent_ID=u-test-aicc")))
                .andExpect(content().string(containsString("Lesson_Status=not attempted")));
        // The key lesson_location is sent in lower case; the next getparam shows it stored and
        // written back as Lesson_Location, with the other Core values in the same order.
        aicc("putparam", sid, "[Core]\r\nlesson_location=page3\r\nLesson_Status=incomplete\r\nScore=80\r\nTime=00:05:00\r\n[Core_Lesson]\r\nScore=1")
                .andExpect(content().string(containsString("error=0")));
        aicc("getparam", sid, null).andExpect(content().string(containsString("Lesson_Location=page3\r\nLesson_Status=incomplete\r\nScore=80\r\nTime=00:05:00")));
        aicc("exitau", sid, null).andExpect(content().string(containsString("error=0")));
    }

    @Test
    void aiccSessionNamesUserAndResourceAndUnknownResourceIsRefused() throws Exception {
        // The id carries extra dash-separated parts and no launch came first; the put still
        // succeeds for user u-test-sid and resource res-002-3.
        aicc("putparam", "u-test-sid--res-002-3--A1--abcde--more", "[Core]\r\nScore=60");
        // A read with a different tail after A1 still finds the score put above, so stored data
        // follows user and resource rather than the whole id.
        aicc("getparam", "u-test-sid--res-002-3--A1--other", null).andExpect(content().string(containsString("Student_ID=u-test-sid")))
                .andExpect(content().string(containsString("Score=60")));
        // An unknown resource is answered with error 3 and the Invalid Session ID text.
        aicc("getparam", "u-test-sid--res-nope--A1--abcde", null).andExpect(content().string(containsString("error=3\r\nerror_text=Invalid Session ID")));
        // exitau for res-001-2, the plain-video resource, is also answered with error 3.
        aicc("exitau", "u-test-sid--res-001-2--A1--abcde", null).andExpect(content().string(containsString("error=3")));
    }

    @Test
    void eachMediaKindsAddressAndTheSignedLink() throws Exception {
        MockHttpSession session = as("u-test-media");
        // res-001-5 is media kind 2, whose full play path is an address on a separate video
        // service instead of the media server path.
        play("res-001-5", session).andExpect(jsonPath("$.playPathBean.fullPlayPath").value("https://vod.example.com/play/5285890800001"))
                .andExpect(jsonPath("$.playPathBean.mediaType").value(2));
        // Kind 4 is AICC: the launch path adds aicc_url, which points back to infoBackFromAICC on
        // the requesting host (localhost under MockMvc), and inimedia.
        play("res-001-6", session).andExpect(jsonPath("$.playPathBean.mediaType").value(4))
                .andExpect(jsonPath("$.playPathBean.mediaPath", containsString("&aicc_url=http://localhost/user/courselearninig/infoBackFromAICC.json")))
                .andExpect(jsonPath("$.playPathBean.mediaPath", containsString("&inimedia=http://aicc.example.com/old/java/syntax")));
        // For res-002-3 the launch path is relative, starts with the courseware page and this
        // user's aicc_sid, and uses a configured portal host for the callback instead of the
        // request's.
        play("res-002-3", session).andExpect(jsonPath("$.playPathBean.mediaPath", startsWith("java/concurrent/index.html?aicc_sid=u-test-media--res-002-3--A1--")))
                .andExpect(jsonPath("$.playPathBean.mediaPath", containsString("&aicc_url=http://portal.example.com/user/courselearninig/infoBackFromAICC.json")));
        // res-009-1 answers with no fullPlayPath at all.
        play("res-009-1", session).andExpect(jsonPath("$.playPathBean.fullPlayPath").doesNotExist());
        // res-001-3 is served as a signed link: md5 and expires query parameters follow the media
        // address.
        String path = read(play("res-001-3", session), "$.playPathBean.fullPlayPath");
        assertTrue(path.startsWith("http://media.example.com/local/java/basic/hello.mp4?md5="), path);
        String md5 = path.replaceAll(".*md5=([^&]*).*", "$1");
        // expires is in epoch seconds and must lie about 180 seconds ahead of now; the 5-second
        // tolerance absorbs test run time.
        long expires = Long.parseLong(path.replaceAll(".*expires=(\\d+).*", "$1"));
        assertTrue(Math.abs(expires - System.currentTimeMillis() / 1000 - 180) < 5);
        // The expected token is the MD5 of expires, the path under /secure (not the public /local
        // path), a space and a fixed key, encoded as URL-safe Base64 without padding.
        byte[] expected = MessageDigest.getInstance("MD5").digest((expires + "/secure/java/basic/hello.mp4 solvera-media").getBytes(StandardCharsets.UTF_8));
        assertEquals(Base64.getUrlEncoder().withoutPadding().encodeToString(expected), md5);
    }

    @Test
    void mobilePlayingRecordsLearningPlayAndProgress() throws Exception {
        MockHttpSession session = as("u-test-mobile");
        // With no unit given, initPlay picks the last played unit u-002-2, starts at 0 seconds and
        // answers that unit's video address and the course title.
        initPlay("crs-002", "", "", session).andExpect(jsonPath("$.courseBean.lastUnitId").value("u-002-2")).andExpect(jsonPath("$.courseBean.start_time").value(0))
                .andExpect(jsonPath("$.courseBean.url").value("https://vod.example.com/play/5285890800002")).andExpect(jsonPath("$.courseBean.title").value("Java并发编程"));
        // Adding play-learn info opens a play detail record and a learn record and answers both
        // ids, which the later update must pass back.
        ResultActions added = call(post(MOB + "addPlayLearnInfo.json").param("courseId", "crs-002").param("unitId", "u-002-2").param("resourceId", "res-002-2")
                .param("sourceType", "1"), session);
        String play = read(added, "$.playSerialNumId"), learn = read(added, "$.learnSerialNumId");
        IPlayDetailInfoService details = context.getBean(IPlayDetailInfoService.class);
        // The play start is set 90 seconds back and the learn time an hour back, so the update
        // measures known lengths without the test waiting.
        details.findPlayDetailInfoById(play).setPlayStartTime(new Date(System.currentTimeMillis() - 90_000));
        seed.learnInfos.stream().filter(i -> learn.equals(i.getLearnInfoId().toString())).findFirst().get().setLearnTime(new Date(System.currentTimeMillis() - 3_600_000));
        call(post(MOB + "updatePlayLearnInfo.json").param("courseId", "crs-002").param("unitId", "u-002-2").param("resourceId", "res-002-2")
                .param("learnSerialNumId", learn).param("playSerialNumId", play), session);
        // The update closes the play at 90 seconds and adds the same 90 to the user's total for
        // that resource.
        assertEquals(90, details.findPlayDetailInfoById(play).getPlayLength());
        assertEquals(90, context.getBean(IPlayInfoUserService.class).findPlayInfoUser("u-test-mobile", "res-002-2").getTotalPlayLength());
        // The unit just played, second in the list, now shows learn status 2 in the course library
        // detail.
        call(get("/portal/courselibrary/courseDetail.json").param("queryCourseId", "crs-002"), session).andExpect(jsonPath("$.unitList[1].unitLearnStatus").value(2));
        // Two saves in a row show that initPlay answers the latest position, 30 and then 45, not
        // the first one saved.
        for (String time : new String[] {"30", "45"}) {
            call(post(MOB + "updatePlayResourceTime.json").param("resourceId", "res-002-3").param("lastPlayTime", time), session);
            initPlay("crs-002", "u-002-3", "res-002-3", session).andExpect(jsonPath("$.courseBean.start_time").value(Integer.parseInt(time)));
        }
        // Template for one offline record; each format call fills in the unit id and the play
        // length in seconds.
        String item = "{\"courseId\":\"crs-004\",\"unitId\":\"%s\",\"resourceId\":\"res-004-1\",\"sourceType\":\"1\",\"playLength\":\"%s\"}";
        // Two offline records for one resource, 600 and 1200 seconds, add up to 1800 seconds.
        call(post(MOB + "offLineAddPlayLearnInfo.json").param("offLinePara", "{\"data\":[" + String.format(item, "u-004-1", "600") + "," + String.format(item, "u-004-2", "1200") + "]}"), session);
        // 1.5 matches the hour spanned by the back-dated learn record plus these 1800 seconds:
        // 5400 seconds in all.
        call(post("/user/mobile/usercenter/findUserInfo.json"), session).andExpect(jsonPath("$.userInfoBean.mobileHours").value(1.5));
        assertEquals(1800, context.getBean(IPlayInfoUserService.class).findPlayInfoUser("u-test-mobile", "res-004-1").getTotalPlayLength());
        // One record with an empty unit id fails the whole upload with status 500 and a message
        // that a parameter is null.
        mvc.perform(post(MOB + "offLineAddPlayLearnInfo.json").session(session).param("offLinePara", "{\"data\":[" + String.format(item, "", "60") + "]}"))
                .andExpect(status().isInternalServerError()).andExpect(jsonPath("$.message").value(containsString("some of the parameter is null")));
    }

    @Test
    void unitToPlayIsTheGivenOneElseTheLastElseTheFirstWithAResource() throws Exception {
        // With both unit and resource given, initPlay plays exactly those.
        initPlay("crs-001", "u-001-5", "res-001-5", as("u001")).andExpect(jsonPath("$.courseBean.lastUnitId").value("u-001-5"))
                .andExpect(jsonPath("$.courseBean.resourceId").value("res-001-5"));
        // With a unit but no resource, it falls back to this user's last played unit u-001-3,
        // whose address is the signed local link.
        initPlay("crs-001", "u-001-5", "", as("u001")).andExpect(jsonPath("$.courseBean.lastUnitId").value("u-001-3"))
                .andExpect(jsonPath("$.courseBean.url", startsWith("http://media.example.com/local/java/basic/hello.mp4?md5=")));
        // A user with no history gets u-001-2 and its resource res-001-2 as the first unit that
        // holds a resource.
        initPlay("crs-001", "", "", as("u-test-first")).andExpect(jsonPath("$.courseBean.lastUnitId").value("u-001-2"))
                .andExpect(jsonPath("$.courseBean.resourceId").value("res-001-2"));
    }

    @Test
    void usersChecksWithProgressAndTargets() throws Exception {
        MockHttpSession session = as("u001");
        // The three checks come back in a fixed order with whole-number progress 24, 0 and 50.
        call(post(CHECK + "findUserCheckList.json"), session).andExpect(jsonPath("$.userCheckList[*].checkName", contains("2026年度必修学习考核", "党建专题学习考核", "年度考试考核")))
                .andExpect(jsonPath("$.userCheckList[*].progress", contains(24, 0, 50)));
        // A single check's detail lists its targets in order with fractional progress, here 1.0
        // and 0.3.
        call(post(CHECK + "findSingleUserCheck.json").param("checkId", "chk-001"), session).andExpect(jsonPath("$.checkBaseInfoBean.checkCode").value("Course"))
                .andExpect(jsonPath("$.userTargetList[*].targetBean.targetName", contains("完成课程数", "学习学时")))
                .andExpect(jsonPath("$.userTargetList[*].progress", contains(1.0, 0.3)));
        // A user without check rows gets an empty list rather than an error.
        call(post(CHECK + "findUserCheckList.json"), as("u002")).andExpect(jsonPath("$.userCheckList", empty()));
    }

    @Test
    void finishedCourseRaisesTheUsersCourseChecksTargetsInRange() throws Exception {
        String userId = "u-test-check";
        for (String checkId : new String[] {"chk-001", "chk-002"}) {
            // Seeds two checks for a fresh user, chk-002 starting at 10 and neither finished, so
            // later changes are measured from known values.
            UserCheckBean userCheck = new UserCheckBean();
            userCheck.setUserId(userId);
            userCheck.setCheckId(checkId);
            userCheck.setProgress(checkId.equals("chk-002") ? 10 : 0);
            userCheck.setFinishState(0);
            seed.userChecks.add(userCheck);
        }
        for (String targetId : new String[] {"tgt-001", "tgt-002", "tgt-003"}) {
            // Three target rows at progress 0 give the course rule something to raise.
            UserTargetBean userTarget = new UserTargetBean();
            userTarget.setUserId(userId);
            userTarget.setTargetId(targetId);
            userTarget.setProgress(0f);
            seed.userTargets.add(userTarget);
        }
        // other has no check rows and runs the same requests, to show that learning without checks
        // neither fails nor creates any.
        MockHttpSession session = as(userId), other = as("u-test-nocheck");
        for (MockHttpSession s : new MockHttpSession[] {session, other}) {
            // The first request has no course id and the last names an unknown course; both must
            // still answer 200, and only the two crs-002 units move progress.
            call(post("/portal/courselibrary/addLearnRecord.json").param("unitId", "u-none"), s);
            for (String unitId : new String[] {"u-002-2", "u-002-3"}) {
                call(post("/portal/courselibrary/addLearnRecord.json").param("courseId", "crs-002").param("unitId", unitId), s);
            }
            call(post("/portal/courselibrary/addLearnRecord.json").param("courseId", "crs-none").param("unitId", "u-none"), s);
        }
        // chk-001 rises from 0 to 29 while chk-002 stays at 10, and neither becomes finished.
        call(post(CHECK + "findUserCheckList.json"), session).andExpect(jsonPath("$.userCheckList[*].progress", contains(29, 10)))
                .andExpect(jsonPath("$.userCheckList[*].finishState", contains(0, 0)));
        // In chk-001 the first target reaches 1.0 and the second 0.5; chk-002's single target
        // stays at 0.0, since crs-002 lies outside its range.
        call(post(CHECK + "findSingleUserCheck.json").param("checkId", "chk-001"), session).andExpect(jsonPath("$.userTargetList[*].progress", contains(1.0, 0.5)));
        call(post(CHECK + "findSingleUserCheck.json").param("checkId", "chk-002"), session).andExpect(jsonPath("$.userTargetList[*].progress", contains(0.0)));
        call(post(CHECK + "findUserCheckList.json"), other).andExpect(jsonPath("$.userCheckList", empty()));
    }

    @Test
    void rangeAllCoversEveryCourseAndACourseAddsOneOrItsHours() throws Exception {
        // CourseCheck is taken straight from the context so that its range and increase rules are
        // tested without requests.
        CourseCheck courseCheck = context.getBean(CourseCheck.class);
        CheckTargetBean target = new CheckTargetBean();
        // With no range code the course is out of range, appoint also excludes it here, and ALL
        // includes any course.
        assertFalse(courseCheck.isCourseInRange("crs-001", target));
        target.setTargetRangeCode("appoint");
        assertFalse(courseCheck.isCourseInRange("crs-001", target));
        target.setTargetRangeCode("ALL");
        assertTrue(courseCheck.isCourseInRange("crs-001", target));
        // courseNum adds 1 for each course, while courseHour adds the course's hours: 1 for
        // crs-001 and 0.2 for crs-008.
        target.setTargetRequiredCode("courseNum");
        assertEquals(1f, courseCheck.getCourseIncrease("crs-001", target));
        target.setTargetRequiredCode("courseHour");
        assertEquals(1f, courseCheck.getCourseIncrease("crs-001", target));
        assertEquals(0.2f, courseCheck.getCourseIncrease("crs-008", target));
        target.setTargetRequiredCode("examNum");
        // Any other required code, here examNum, throws instead of answering zero.
        assertThrows(Exception.class, () -> courseCheck.getCourseIncrease("crs-001", target));
    }
}
