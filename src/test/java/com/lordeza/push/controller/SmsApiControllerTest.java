package com.lordeza.push.controller;

import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withStatus;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.mock.http.client.MockClientHttpRequest;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.client.match.MockRestRequestMatchers;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.web.client.RestTemplate;

@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:push")
@AutoConfigureMockMvc
class SmsApiControllerTest {

    /**
     * Every SMS in this class goes to this gateway as JSON with phone and text.
     */
    private static final String GATEWAY = "http://localhost:9090/sms/send";

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private RestTemplate restTemplate;

    private MockRestServiceServer server;

    @BeforeEach
    void setUp() throws Exception {
        server = MockRestServiceServer.bindTo(restTemplate).build();
        // The app and the template are each added twice. The later add replaces the earlier one,
        // so sends use "示例通" and the second template.
        call("/smsapi/addapp", "{\"appCode\":\"app1\",\"signName\":\"旧签名\"}");
        call("/smsapi/addapp", "{\"appCode\":\"app1\",\"signName\":\"示例通\"}");
        call("/smsapi/addtemp", "{\"templateCode\":\"t1\",\"appCode\":\"app1\",\"templateContent\":\"旧模板{0}\"}");
        call("/smsapi/addtemp", "{\"templateCode\":\"t1\",\"appCode\":\"app1\",\"templateContent\":\"验证码{0}，{1}分钟有效\"}")
                .andExpect(jsonPath("$.code").value(0));
    }

    private ResultActions call(String path, String json) throws Exception {
        return mockMvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * Expects one gateway call whose JSON body has this phone and text, and answers it with
     * success code "0".
     */
    private void expectSms(String phone, String text) {
        server.expect(requestTo(GATEWAY))
                .andExpect(MockRestRequestMatchers.jsonPath("$.phone").value(phone))
                .andExpect(MockRestRequestMatchers.jsonPath("$.text").value(text))
                .andRespond(withSuccess("{\"code\":\"0\"}", MediaType.APPLICATION_JSON));
    }

    @Test
    void sendParamsComposesSignAndTemplateOfLatestAdd() throws Exception {
        // Text is 【sign】 plus the template with {n} replaced by params[n], e.g. ["12","5"] gives
        // "验证码12，5分钟有效".
        expectSms("13900000000", "【示例通】验证码12，5分钟有效");
        call("/smsapi/sendparams", "{\"templateCode\":\"t1\",\"phone\":\"13900000000\",\"params\":[\"12\",\"5\"]}")
                .andExpect(jsonPath("$.code").value(0));
        server.verify();
    }

    @Test
    void sendParamsRefusesUnknownTemplateAndBlankPhone() throws Exception {
        call("/smsapi/sendparams", "{\"templateCode\":\"nope\",\"phone\":\"13900000000\"}")
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("短信模板不存在：nope"));
        call("/smsapi/sendparams", "{\"templateCode\":\"t1\",\"phone\":\"\"}")
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("phone不能为空！"));
    }

    @Test
    void gatewayFailureIsAnError() throws Exception {
        // Any gateway code other than "0" is reported as a send failure.
        server.expect(requestTo(GATEWAY)).andRespond(withSuccess("{\"code\":\"9\"}", MediaType.APPLICATION_JSON));
        call("/smsapi/sendparams", "{\"templateCode\":\"t1\",\"phone\":\"13900000000\"}")
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("短信发送失败"));
    }

    @Test
    void authCodeIsSentAndVerifiesOnceForItsPhone() throws Exception {
        String[] body = new String[1];
        server.expect(requestTo(GATEWAY))
                .andExpect(request -> body[0] = ((MockClientHttpRequest) request).getBodyAsString())
                .andRespond(withSuccess("{\"code\":\"0\"}", MediaType.APPLICATION_JSON));
        call("/smsapi/sendauthcode", "{\"templateCode\":\"t1\",\"phone\":\"13900000001\"}")
                .andExpect(jsonPath("$.data.phone").value("13900000001"))
                .andExpect(jsonPath("$.data.expireSeconds").value(300));
        // The auth code fills only {0}, and the literal {1} stays in the text. The regex pulls out
        // the six digits after 验证码.
        String code = body[0].replaceAll(".*验证码(\\d{6})，\\{1}.*", "$1");

        // A code verifies only for its own phone, and only through /smsapi. It succeeds once, and
        // reuse fails.
        call("/smsapi/verifismsauthcode", "{\"phone\":\"13900000002\",\"authCode\":\"" + code + "\"}")
                .andExpect(jsonPath("$.code").value(1));
        call("/alismsapi/verifialismsauthcode", "{\"phone\":\"13900000001\",\"authCode\":\"" + code + "\"}")
                .andExpect(jsonPath("$.code").value(1));
        call("/smsapi/verifismsauthcode", "{\"phone\":\"13900000001\",\"authCode\":\"" + code + "\"}")
                .andExpect(jsonPath("$.code").value(0));
        call("/smsapi/verifismsauthcode", "{\"phone\":\"13900000001\",\"authCode\":\"" + code + "\"}")
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("验证码错误或已过期"));
    }

    @Test
    void sendWithUserIdUsesThePhoneFromTheUserCentre() throws Exception {
        server.expect(requestTo("http://localhost:9090/users/10001"))
                .andRespond(withSuccess("{\"phone\":\"13800000001\"}", MediaType.APPLICATION_JSON));
        // Placeholders without a matching param stay as written, so {1} remains.
        expectSms("13800000001", "【示例通】验证码7，{1}分钟有效");
        call("/smsapi/sendsmswithuserid", "{\"userId\":\"10001\",\"templateCode\":\"t1\",\"params\":[\"7\"]}")
                .andExpect(jsonPath("$.code").value(0));
        server.verify();
    }

    @Test
    void sendWithUnknownUserIsAnError() throws Exception {
        // A 404 from the user service becomes an error instead of a send.
        server.expect(requestTo("http://localhost:9090/users/404")).andRespond(withStatus(HttpStatus.NOT_FOUND));
        call("/smsapi/sendsmswithuserid", "{\"userId\":\"404\",\"templateCode\":\"t1\"}")
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("用户不存在或未绑定手机号"));
    }
}
