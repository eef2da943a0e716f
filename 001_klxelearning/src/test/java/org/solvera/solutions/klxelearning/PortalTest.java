package org.solvera.solutions.klxelearning;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.solvera.components.login.authentication.impl.AuthenticatedUserImpl;
import org.solvera.core.host.HostConfig;
import org.solvera.core.host.WrittenAnswer;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.junit.jupiter.web.SpringJUnitWebConfig;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import com.jayway.jsonpath.JsonPath;

/** The portal as the host joins it, with the sessions and reads the tests share. */
@SpringJUnitWebConfig(HostConfig.class)
abstract class PortalTest {
    @Autowired
    WebApplicationContext context;

    MockMvc mvc;

    @BeforeEach
    void setUp() {
        mvc = MockMvcBuilders.webAppContextSetup(context).addFilters(new WrittenAnswer()).build();
    }

    static MockHttpSession login(MockMvc mvc, String loginId, String password) throws Exception {
        MockHttpSession session = new MockHttpSession();
        mvc.perform(post("/login.json").session(session).param("loginId", loginId).param("password", password))
                .andExpect(status().isOk()).andExpect(jsonPath("$.user.entityID").exists());
        return session;
    }

    MockHttpSession login(String loginId, String password) throws Exception {
        return login(mvc, loginId, password);
    }

    /**
     * A session logged in as that user id; a test's own made-up id keeps its writes off the
     * records other tests read.
     */
    static MockHttpSession as(String userId) {
        MockHttpSession session = new MockHttpSession();
        session.setAttribute("LOGIN_PLUGIN_SESSION_NAME", new AuthenticatedUserImpl(userId, userId, "测试学员", "x"));
        return session;
    }

    /** The value at the path; the first one where the path answers a list. */
    static String read(ResultActions result, String path) throws Exception {
        Object value = JsonPath.read(result.andReturn().getResponse().getContentAsString(), path);
        return (value instanceof List ? ((List<?>) value).get(0) : value).toString();
    }
}
