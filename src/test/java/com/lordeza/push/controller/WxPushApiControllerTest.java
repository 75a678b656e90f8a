/*
 * Tests the WeChat template push end to end against a mock server bound to the application's
 * RestTemplate. Each test saves a user first and queues the token call and the send call it
 * expects. It then checks the message body the controller posts, how form_id falls back to
 * prepayId, and the errors for an unknown user, client or template and for a WeChat error answer.
 */
package com.lordeza.push.controller;

import static org.springframework.test.web.client.match.MockRestRequestMatchers.jsonPath;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.client.ResponseActions;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.result.MockMvcResultMatchers;
import org.springframework.web.client.RestTemplate;

@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:push")
@AutoConfigureMockMvc
class WxPushApiControllerTest {

    /**
     * Shared push request. Its client and template codes are resolved through application
     * properties, and params a and b become keyword1 and keyword2.
     */
    private static final String PUSH = "{\"userId\":\"w1\",\"templateCode\":\"dz_reg_success_paid\",\"clientCode\":\"WX_DZ_70008\","
            + "\"params\":[\"a\",\"b\"],\"organId\":\"h1\",\"page\":\"/p\"}";

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private RestTemplate restTemplate;

    private MockRestServiceServer server;

    @BeforeEach
    void setUp() throws Exception {
        server = MockRestServiceServer.bindTo(restTemplate).build();
        // Starts every test with user w1 saved as openId "old" and formId "f1". Each later save
        // overwrites this row.
        call("/wxpushapi/wxpushsaveuser", "{\"userId\":\"w1\",\"openId\":\"old\",\"formId\":\"f1\"}");
    }

    private ResultActions call(String path, String json) throws Exception {
        return mockMvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * Queues the token request with the configured app id and secret, answering with token "tk".
     * It returns the send expectation so each test can add body checks and choose WeChat's answer.
     */
    private ResponseActions expectTokenAndSend() {
        server.expect(requestTo("http://localhost:9090/cgi-bin/token?grant_type=client_credential"
                        + "&appid=WX_APP_ID_PLACEHOLDER&secret=WX_APP_SECRET_PLACEHOLDER"))
                .andRespond(withSuccess("{\"access_token\":\"tk\",\"expires_in\":7200}", MediaType.APPLICATION_JSON));
        return server.expect(requestTo("http://localhost:9090/cgi-bin/message/wxopen/template/send?access_token=tk"));
    }

    @Test
    void templateMessageGoesToTheSavedUser() throws Exception {
        // These body checks apply to the request posted to WeChat, not to the controller's own
        // response.
        expectTokenAndSend().andExpect(jsonPath("$.touser").value("o1"))
                .andExpect(jsonPath("$.template_id").value("WX_TEMPLATE_ID_PLACEHOLDER"))
                .andExpect(jsonPath("$.form_id").value("f2"))
                .andExpect(jsonPath("$.page").value("/p"))
                .andExpect(jsonPath("$.data.keyword1.value").value("a"))
                .andExpect(jsonPath("$.data.keyword2.value").value("b"))
                .andRespond(withSuccess("{\"errcode\":0,\"errmsg\":\"ok\"}", MediaType.APPLICATION_JSON));
        // This re-save replaces openId old and formId f1 with o1 and f2, and adds prepay id p2.
        call("/wxpushapi/wxpushsaveuser", "{\"userId\":\"w1\",\"openId\":\"o1\",\"formId\":\"f2\",\"prepayId\":\"p2\"}");
        call("/wxpushapi/wxpushwithuserid", PUSH).andExpect(MockMvcResultMatchers.jsonPath("$.code").value(0));
        server.verify();
        // Clears the satisfied expectations so the next push can queue a fresh token and send
        // pair.
        server.reset();
        // The first successful send cleared form_id f2, so the second push falls back to prepay id
        // p2.
        expectTokenAndSend().andExpect(jsonPath("$.form_id").value("p2"))
                .andRespond(withSuccess("{\"errcode\":0,\"errmsg\":\"ok\"}", MediaType.APPLICATION_JSON));
        call("/wxpushapi/wxpushwithuserid", PUSH).andExpect(MockMvcResultMatchers.jsonPath("$.code").value(0));
        server.verify();
    }

    @Test
    void prepayIdStandsInForAMissingFormId() throws Exception {
        // Saving without a formId stores it as null, which overwrites setUp's f1, so prepay id p3
        // is sent.
        expectTokenAndSend().andExpect(jsonPath("$.form_id").value("p3"))
                .andRespond(withSuccess("{\"errcode\":0,\"errmsg\":\"ok\"}", MediaType.APPLICATION_JSON));
        call("/wxpushapi/wxpushsaveuser", "{\"userId\":\"w1\",\"openId\":\"o1\",\"prepayId\":\"p3\"}");
        call("/wxpushapi/wxpushwithuserid", PUSH).andExpect(MockMvcResultMatchers.jsonPath("$.code").value(0));
    }

    @Test
    void unknownUserClientTemplateAndWeChatErrorsAreErrors() throws Exception {
        // The next three failures happen before any HTTP call; none is queued, so a request would
        // fail the test.
        call("/wxpushapi/wxpushwithuserid", PUSH.replace("w1", "w-none"))
                .andExpect(MockMvcResultMatchers.jsonPath("$.msg").value("用户未保存微信信息：w-none"));
        call("/wxpushapi/wxpushwithuserid", PUSH.replace("WX_DZ_70008", "WX_NONE"))
                .andExpect(MockMvcResultMatchers.jsonPath("$.msg").value("未配置的微信客户端：WX_NONE"));
        call("/wxpushapi/wxpushwithuserid", PUSH.replace("dz_reg_success_paid", "t_none"))
                .andExpect(MockMvcResultMatchers.jsonPath("$.msg").value("未配置的微信模板：t_none"));
        // errcode 40001 is a failure, and the controller returns WeChat's errmsg as msg.
        expectTokenAndSend().andRespond(withSuccess("{\"errcode\":40001,\"errmsg\":\"invalid credential\"}", MediaType.APPLICATION_JSON));
        call("/wxpushapi/wxpushwithuserid", PUSH).andExpect(MockMvcResultMatchers.jsonPath("$.code").value(1))
                .andExpect(MockMvcResultMatchers.jsonPath("$.msg").value("invalid credential"));
        // A blank openId is refused by validation, with this message.
        call("/wxpushapi/wxpushsaveuser", "{\"userId\":\"w1\",\"openId\":\"\"}")
                .andExpect(MockMvcResultMatchers.jsonPath("$.msg").value("openId不能为空！"));
    }
}
