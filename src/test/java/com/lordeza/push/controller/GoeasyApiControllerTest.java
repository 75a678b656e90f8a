/*
 * Exercises the GoEasy push endpoints against a mocked HTTP server bound to the application's
 * RestTemplate. expectPublish queues the exact form post expected for each channel along with
 * GoEasy's answer. After pushing, the tests read a user's stored messages back to check what was
 * kept and in what order, and they check that a failed publish and blank content produce errors.
 */
package com.lordeza.push.controller;

import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:push")
@AutoConfigureMockMvc
class GoeasyApiControllerTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private RestTemplate restTemplate;

    private MockRestServiceServer server;

    @BeforeEach
    void setUp() {
        // A new mock server per test replaces any expectations left on the shared RestTemplate by
        // an earlier test.
        server = MockRestServiceServer.bindTo(restTemplate).build();
    }

    private ResultActions call(String path, String json) throws Exception {
        return mockMvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * The publish must be a form post to /publish carrying the app key, channel and content.
     * Expectations are matched in the order they are declared.
     */
    private void expectPublish(String channel, String content, String answer) {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("appkey", "GOEASY_APPKEY_PLACEHOLDER");
        form.add("channel", channel);
        form.add("content", content);
        server.expect(requestTo("http://localhost:9090/publish")).andExpect(content().formData(form))
                .andRespond(withSuccess(answer, MediaType.APPLICATION_JSON));
    }

    @Test
    void userAndBroadcastPushesAreReadBackByTheUserNewestFirst() throws Exception {
        expectPublish("g-user", "to user", "{\"code\":200,\"content\":\"OK\"}");
        expectPublish("g-other", "to other", "{\"code\":200,\"content\":\"OK\"}");
        // The broadcast is expected on the fixed channel "broadcast", even though its request
        // names g-user.
        expectPublish("broadcast", "to all", "{\"code\":200,\"content\":\"OK\"}");
        call("/goeasy/pushgoeasyuserid", "{\"userId\":\"g-user\",\"busiCode\":\"b\",\"content\":\"to user\"}")
                .andExpect(jsonPath("$.code").value(0));
        call("/goeasy/pushgoeasyuserid", "{\"userId\":\"g-other\",\"busiCode\":\"b\",\"content\":\"to other\"}");
        call("/goeasy/pushGoeasyMsgByBroadcast", "{\"userId\":\"g-user\",\"busiCode\":\"b\",\"content\":\"to all\"}")
                .andExpect(jsonPath("$.code").value(0));
        // Fails unless all three queued publishes were actually made.
        server.verify();
        // With pageSize 2, g-user gets the broadcast first and then its own message. The push to
        // g-other is not among them.
        call("/goeasy/getgoeasymsg", "{\"userId\":\"g-user\",\"pageSize\":2}")
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].content").value("to all"))
                .andExpect(jsonPath("$.data[1].content").value("to user"));
    }

    @Test
    void failedPublishAndBlankContentAreErrors() throws Exception {
        // GoEasy answers with code 401, which the controller reports with a fixed error message
        // instead of GoEasy's text.
        expectPublish("g-fail", "x", "{\"code\":401,\"content\":\"Invalid appkey\"}");
        call("/goeasy/pushgoeasyuserid", "{\"userId\":\"g-fail\",\"busiCode\":\"b\",\"content\":\"x\"}")
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("goeasy推送失败"));
        // Blank content is refused before any publish; a second publish would find no queued
        // expectation and fail the test.
        call("/goeasy/pushgoeasyuserid", "{\"userId\":\"g-fail\",\"busiCode\":\"b\",\"content\":\"\"}")
                .andExpect(jsonPath("$.msg").value("content不能为空！"));
        // The filter matches nothing, so neither the failed push nor the refused one left a stored
        // message for g-fail.
        call("/goeasy/getgoeasymsg", "{\"userId\":\"g-fail\"}").andExpect(jsonPath("$.data[?(@.userId == 'g-fail')]").isEmpty());
    }
}
