/*
 * Exercises the portal shell through MockMvc: the configured home page, saving settings, log-in
 * with its account states, the captcha, the login guard on user paths, the user centre and user
 * info pages, photo upload, password change, and the template directives that prefix paths by
 * depth. Tests that change stored data, such as a setting or a password, put it back in a finally
 * block, so later tests still see the seeded values. render() compiles a template string against
 * the application's own FreeMarker configuration, so the portal directives can be checked without
 * a page.
 */
package org.solvera.solutions.klxelearning;

import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.io.StringWriter;
import java.util.HashMap;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.servlet.view.freemarker.FreeMarkerConfigurer;

import freemarker.template.Template;

class PortalShellTest extends PortalTest {
    /**
     * Save endpoint with the module named in the query; each posted parameter becomes a setting
     * value.
     */
    static final String CONFIG = "/config/save.json?module=org.solvera.solutions.klxelearning.componentsext.config";

    @Test
    void homePageShowsConfiguredHeadSideBarAndFooter() throws Exception {
        mvc.perform(get("/portal/index")).andExpect(status().isOk())
                .andExpect(content().string(containsString("<title>在线学习平台</title>")))
                .andExpect(content().string(containsString("content=\"在线学习,直播,点播\"")))
                .andExpect(content().string(containsString("学习中心")))
                .andExpect(content().string(containsString("京ICP备123456789号")));
    }

    @Test
    void savedSettingReplacesItsDefaultAndLeavesOthers() throws Exception {
        try {
            // Saving only the title answers the whole config, in which the untouched keywords keep
            // their default.
            mvc.perform(post(CONFIG).param("websitetitle", "新标题")).andExpect(jsonPath("$.config.websitekeywords").value("在线学习,直播,点播"));
            mvc.perform(get("/portal/index"))
                    .andExpect(content().string(containsString("<title>新标题</title>")))
                    .andExpect(content().string(containsString("content=\"在线学习,直播,点播\"")));
        } finally {
            // Puts the seeded title back even when an assertion above fails.
            mvc.perform(post(CONFIG).param("websitetitle", "在线学习平台"));
        }
        // An unknown module is answered with 404.
        mvc.perform(post("/config/save.json?module=org.solvera.unknown")).andExpect(status().isNotFound());
    }

    @Test
    void currentUserBeforeAndAfterLogin() throws Exception {
        MockHttpSession session = new MockHttpSession();
        // The same session object is reused, so the login below shows up on the second call; the
        // user view must leave out the password.
        mvc.perform(get("/portal/open/getCurrentUser.json").session(session)).andExpect(jsonPath("$.hashMap.isLogin").value(false));
        mvc.perform(post("/login.json").session(session).param("loginId", "zhangsan").param("password", "123456"));
        mvc.perform(get("/portal/open/getCurrentUser.json").session(session))
                .andExpect(jsonPath("$.hashMap.isLogin").value(true))
                .andExpect(jsonPath("$.hashMap.user.loginID").value("zhangsan"))
                .andExpect(jsonPath("$.hashMap.user.password").doesNotExist());
    }

    @Test
    void loginRefusesEachAccountStateAndBadCredentials() throws Exception {
        // Each row holds a login id, a password and part of the expected message: wrong password,
        // unknown user, then inactive, locked and voided accounts.
        String[][] refused = {{"zhangsan", "wrong", "密码错误"}, {"nobody", "x", "用户不存在"},
                {"wangwu", "111111", "未激活"}, {"zhaoliu", "222222", "已锁定"}, {"sunqi", "333333", "已作废"}};
        for (String[] r : refused) {
            mvc.perform(post("/login.json").param("loginId", r[0]).param("password", r[1]))
                    .andExpect(status().isUnauthorized()).andExpect(jsonPath("$.message").value(containsString(r[2])));
        }
        // A valid login still succeeds after the refusals.
        login("zhangsan", "123456");
    }

    @Test
    void captchaVerifiesOnceIgnoringCaseThenExpires() throws Exception {
        MockHttpSession session = new MockHttpSession();
        // Generating writes a PNG and keeps the code in the session under _captcha_, where the
        // test reads it.
        byte[] png = mvc.perform(get("/portal/captcha/generateCaptcha").session(session)).andReturn().getResponse().getContentAsByteArray();
        // Every PNG file starts with one signature byte followed by the letters PNG.
        assertEquals("PNG", new String(png, 1, 3));
        String code = (String) session.getAttribute("_captcha_");
        assertEquals(4, code.length());
        // A wrong guess fails but leaves the code in place for a retry.
        mvc.perform(get("/portal/captcha/verifyCaptcha.json").session(session).param("captcha", "????"))
                .andExpect(jsonPath("$.isSuccess").value(false)).andExpect(jsonPath("$.message").value("验证码错误"));
        // The code sent in lower case still matches, so the comparison ignores case; the success
        // also uses the code up.
        mvc.perform(get("/portal/captcha/verifyCaptcha.json").session(session).param("captcha", code.toLowerCase()))
                .andExpect(jsonPath("$.isSuccess").value(true));
        // The same correct code now fails with the expired message, so each code verifies only
        // once.
        mvc.perform(get("/portal/captcha/verifyCaptcha.json").session(session).param("captcha", code))
                .andExpect(jsonPath("$.isSuccess").value(false)).andExpect(jsonPath("$.message").value("验证码失效，请重新生成"));
    }

    @Test
    void userPathsNeedLogin() throws Exception {
        // Without a session the user path answers 401; with a logged-in session it answers
        // success.
        mvc.perform(post("/user/mobile/login/verifyUserLogin.json")).andExpect(status().isUnauthorized());
        mvc.perform(post("/user/mobile/login/verifyUserLogin.json").session(login("zhangsan", "123456")))
                .andExpect(status().isOk()).andExpect(jsonPath("$.string").value("success"));
    }

    @Test
    void userCenterPageShowsUserAndChannel() throws Exception {
        MockHttpSession session = login("zhangsan", "123456");
        // With no channel given, the page shows default.
        mvc.perform(get("/user/usercenter/toCenter").session(session)).andExpect(view().name("userspace/center-index.ftl"))
                .andExpect(content().string(containsString("频道：default"))).andExpect(content().string(containsString("我的课程")));
        // The channel parameter is echoed into the page HTML-escaped.
        mvc.perform(get("/user/usercenter/toCenter").session(session).param("channel", "<b>app</b>"))
                .andExpect(content().string(containsString("频道：&lt;b&gt;app&lt;/b&gt;")));
    }

    @Test
    void userInfoNamePhotoAndManagerContact() throws Exception {
        MockHttpSession session = login("lisi", "654321");
        mvc.perform(get("/user/userinfo/findUserInfo.json").session(session)).andExpect(jsonPath("$.userInfo.userName").value("李四"));
        mvc.perform(post("/user/userinfo/updateUserInfo.json").session(session).param("userName", "李小四"))
                .andExpect(jsonPath("$.isSuccess").value(true));
        // The new name shows at once in getCurrentUser, so the user held in the session is updated
        // as well as the stored record.
        mvc.perform(get("/portal/open/getCurrentUser.json").session(session)).andExpect(jsonPath("$.hashMap.user.name").value("李小四"));

        // The uploaded photo is stored as an attachment, and its id becomes the user's headPhoto.
        MockMultipartFile file = new MockMultipartFile("file", "face.png", "image/png", new byte[] {1, 2, 3});
        String attachId = com.jayway.jsonpath.JsonPath.read(mvc.perform(multipart("/user/userinfo/uploadUserPhoto.json").file(file).session(session))
                .andExpect(jsonPath("$.attachmentBean.attachname").value("face.png"))
                .andExpect(jsonPath("$.attachmentBean.attachsize").value(3))
                .andReturn().getResponse().getContentAsString(), "$.attachmentBean.attachid");
        mvc.perform(get("/user/userinfo/findUserInfo.json").session(session)).andExpect(jsonPath("$.userInfo.headPhoto").value(attachId));
        mvc.perform(get("/user/userinfo/findManagerInformation.json").session(session))
                .andExpect(jsonPath("$.managerInformation").value("示例学堂邮箱service@mail.example"));
    }

    @Test
    void photoUploadFromAPageFrameAnswersTheScriptNamingTheNewPhoto() throws Exception {
        MockHttpSession session = login("lisi", "654321");
        // Without .json the upload answers an HTML page whose script calls the parent frame's
        // updataimg with the new photo id.
        String answer = mvc.perform(multipart("/user/userinfo/uploadUserPhoto").file(new MockMultipartFile("file", "me.png", "image/png", new byte[] {4}))
                .session(session)).andExpect(status().isOk()).andExpect(content().contentType("text/html;charset=UTF-8"))
                .andReturn().getResponse().getContentAsString();
        String attachId = read(mvc.perform(get("/user/userinfo/findUserInfo.json").session(session)), "$.userInfo.headPhoto");
        assertEquals("<script type=\"text/javascript\">window.parent.updataimg('" + attachId + "');</script>", answer);
    }

    @Test
    void changedPasswordReplacesTheOld() throws Exception {
        MockHttpSession session = login("lisi", "654321");
        mvc.perform(get("/user/userinfo/preFixPwd").session(session)).andExpect(content().string(containsString("action=\"updateUserPwd\"")));
        // A change missing either the old or the new password is refused.
        mvc.perform(post("/user/userinfo/updateUserPwd.json").session(session).param("password", "abc123")).andExpect(jsonPath("$.isSuccess").value(false));
        mvc.perform(post("/user/userinfo/updateUserPwd.json").session(session).param("oldPassword", "654321")).andExpect(jsonPath("$.isSuccess").value(false));
        // The old password still logs in, so the refused attempts changed nothing.
        login("lisi", "654321");
        mvc.perform(post("/user/userinfo/updateUserPwd.json").session(session).param("oldPassword", "654321").param("password", "abc123"))
                .andExpect(jsonPath("$.isSuccess").value(true));
        try {
            // After the change the old password is refused and the new one works; finally changes
            // it back for other tests.
            mvc.perform(post("/login.json").param("loginId", "lisi").param("password", "654321")).andExpect(status().isUnauthorized());
            login("lisi", "abc123");
        } finally {
            mvc.perform(post("/user/userinfo/updateUserPwd.json").session(session).param("oldPassword", "abc123").param("password", "654321"));
        }
    }

    @Test
    void questionBankPage() throws Exception {
        mvc.perform(get("/portal/exam/toQuestionBank")).andExpect(view().name("exam/questionbank.ftl"))
                .andExpect(content().string(containsString("题库")));
    }

    @Test
    void directivesPrefixPathsByDepth() throws Exception {
        // deep is the number of ../ steps put before asset paths: 0 gives ./, 1 gives ../, 2 gives
        // ../../, and a negative depth gives no prefix, so paths start at /.
        String page = render("<@portalHeader deep=\"0\"/>|<@portalFooter deep=\"2\"/>|<@portalUserCenter deep=\"1\"/>|<@portalLearningCenter deep=\"-1\"/>");
        String[] parts = page.split("\\|");
        assertTrue(parts[0].contains("href=\"./skin/bootstrap"));
        assertTrue(parts[1].contains("src=\"../../images/klxlearning/logo"));
        assertTrue(parts[2].contains("href=\"../skin/propark/main.css"));
        assertTrue(parts[3].contains("src=\"/images/klxlearning/"), "a negative depth leaves the prefix empty");
        // A depth that is not a number makes rendering throw.
        org.junit.jupiter.api.Assertions.assertThrows(Exception.class, () -> render("<@portalHeader deep=\"x\"/>"));
    }

    String render(String source) throws Exception {
        // Built on the application's configuration, where the portal directives are registered,
        // and processed with an empty model.
        Template template = new Template("t", source, context.getBean(FreeMarkerConfigurer.class).getConfiguration());
        StringWriter out = new StringWriter();
        template.process(new HashMap<String, Object>(), out);
        return out.toString();
    }
}
