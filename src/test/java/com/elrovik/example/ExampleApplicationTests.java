/*
 * Drives the example application through MockMvc with maxToken set to 2, and subclasses choose the
 * store backend. login posts to /login and takes the token from the JSON body; call sends a token
 * in the SWIFTY_TOKEN header.
 */
package com.elrovik.example;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.JsonPath;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.assertj.MockMvcTester;
import org.springframework.test.web.servlet.assertj.MvcTestResult;

/**
 * 通过示例应用测试，子类选择存储方式
 *
 */
@SpringBootTest(properties = "swifty.shiro.max-token=2")
@AutoConfigureMockMvc
abstract class ExampleApplicationTests {

    @Autowired
    private MockMvcTester mvc;

    /**
     * JUnit creates a new instance for each test method, so each test gets its own user with
     * nothing stored yet.
     */
    private final String userId = UUID.randomUUID().toString();

    private String login(String roles, String perms) throws Exception {
        return JsonPath.read(mvc.post().uri("/login?userId={u}&roles={r}&perms={p}", userId, roles, perms).exchange()
                .getResponse().getContentAsString(), "$.token");
    }

    private MvcTestResult call(String path, String token) {
        return mvc.get().uri(path).header("SWIFTY_TOKEN", token).exchange();
    }

    @Test
    void loginTokenPassesAndBadTokensAreRefused() throws Exception {
        assertThat(call("/hello", login("", ""))).hasBodyTextEqualTo("hello " + userId);
        // A request with no token at all is refused with 401.
        assertThat(mvc.get().uri("/hello")).hasStatus(401);
        assertThat(call("/hello", "garbled")).hasStatus(401);
    }

    @Test
    void oldestTokenDropsBeyondMaxToken() throws Exception {
        String first = login("", "");
        // The pauses make the three logins produce distinct token strings instead of one repeated
        // list entry.
        Thread.sleep(1100);
        login("", "");
        Thread.sleep(1100);
        assertThat(call("/hello", login("", ""))).hasStatusOk();
        // The third login pushes the first token out of the two-entry list, so it is refused
        // despite a valid signature.
        assertThat(call("/hello", first)).hasStatus(401);
    }

    @Test
    void rolesAndPermissionsAreChecked() throws Exception {
        String token = login("ops", "user:read");
        // Sends the token as a query parameter to exercise the interceptor's fallback; ops meets
        // the OR rule.
        assertThat(mvc.get().uri("/admin").param("SWIFTY_TOKEN", token)).hasStatusOk();
        // Only one of the two AND-required permissions is held, so the answer is 403.
        assertThat(call("/users", token)).hasStatus(403);
        // Roles and permissions are stored per user, so this login also changes what the earlier
        // token grants.
        token = login("", "user:read,user:write");
        assertThat(call("/admin", token)).hasStatus(403);
        assertThat(call("/users", token)).hasStatusOk();
    }
}
