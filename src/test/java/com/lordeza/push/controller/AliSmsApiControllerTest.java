/*
 * Drives the Aliyun SMS endpoints through MockMvc while a mocked IAcsClient captures every
 * SendSmsRequest instead of sending it. The tests read the generated code out of a captured
 * request and replay it against the verify endpoints. They also resolve a user's phone through a
 * mocked user service and check how Aliyun error codes and validation failures surface as response
 * codes and messages.
 */
package com.lordeza.push.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.aliyuncs.IAcsClient;
import com.aliyuncs.dysmsapi.model.v20170525.SendSmsRequest;
import com.aliyuncs.dysmsapi.model.v20170525.SendSmsResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.http.MediaType;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.web.client.RestTemplate;

/**
 * Points the datasource at an in-memory H2 database so the application context starts without an
 * external database.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:push")
@AutoConfigureMockMvc
class AliSmsApiControllerTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private RestTemplate restTemplate;

    /**
     * Replaces the real Aliyun client bean, so no SMS leaves the test.
     */
    @MockBean
    private IAcsClient acsClient;

    /**
     * JUnit creates a fresh test instance per method, so this list starts empty in each test and
     * sent.get(0) is that test's first request.
     */
    private final List<SendSmsRequest> sent = new ArrayList<>();

    /**
     * One response object is shared by every mocked call, so changing its code later in a test
     * changes what subsequent sends see.
     */
    private final SendSmsResponse response = new SendSmsResponse();

    @BeforeEach
    void setUp() throws Exception {
        response.setCode("OK");
        // Records each request before answering, which lets assertions inspect exactly what the
        // controller built.
        when(acsClient.getAcsResponse(any(SendSmsRequest.class))).thenAnswer(invocation -> {
            sent.add(invocation.getArgument(0));
            return response;
        });
    }

    private ResultActions call(String path, String json) throws Exception {
        return mockMvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    @Test
    void authCodeWithPhoneIsSentAndVerifiesOnce() throws Exception {
        call("/alismsapi/sendAuthCodeWithPhone", "{\"phone\":\"13900000003\",\"templateCode\":\"SMS_1\"}")
                .andExpect(jsonPath("$.data.phone").value("13900000003"));
        SendSmsRequest request = sent.get(0);
        assertEquals("13900000003", request.getPhoneNumbers());
        assertEquals("SMS_1", request.getTemplateCode());
        assertEquals("示例通", request.getSignName());
        // The template param has the form {"code":"123456"}, and the regex keeps only the six
        // digits, giving 123456.
        String code = request.getTemplateParam().replaceAll("\\{\"code\":\"(\\d{6})\"}", "$1");

        // The other SMS verify endpoint rejects this code, and that failed check does not consume
        // it, because the next call still succeeds.
        call("/smsapi/verifismsauthcode", "{\"phone\":\"13900000003\",\"authCode\":\"" + code + "\"}")
                .andExpect(jsonPath("$.code").value(1));
        call("/alismsapi/verifialismsauthcode", "{\"phone\":\"13900000003\",\"authCode\":\"" + code + "\"}")
                .andExpect(jsonPath("$.code").value(0));
        // A second verification of the same code fails, so a code verifies only once.
        call("/alismsapi/verifialismsauthcode", "{\"phone\":\"13900000003\",\"authCode\":\"" + code + "\"}")
                .andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void authCodeWithUserIdGoesToTheUsersPhone() throws Exception {
        MockRestServiceServer server = MockRestServiceServer.bindTo(restTemplate).build();
        // The controller looks the user's phone up over HTTP, and the send must go to the phone in
        // this answer.
        server.expect(requestTo("http://localhost:9090/users/10002"))
                .andRespond(withSuccess("{\"phone\":\"13800000002\"}", MediaType.APPLICATION_JSON));
        call("/alismsapi/sendauthcodewithuserid", "{\"userId\":\"10002\",\"templateCode\":\"SMS_1\"}")
                .andExpect(jsonPath("$.data.phone").value("13800000002"));
        assertEquals("13800000002", sent.get(0).getPhoneNumbers());
    }

    @Test
    void businessSmsSendsTheParamsAndReportsAliyunErrors() throws Exception {
        call("/alismsapi/sendbusisms", "{\"phone\":\"13900000004\",\"templateCode\":\"SMS_2\",\"templateParam\":{\"name\":\"张三\"}}")
                .andExpect(jsonPath("$.code").value(0));
        // The templateParam object from the request is forwarded as a JSON string.
        assertEquals("{\"name\":\"张三\"}", sent.get(0).getTemplateParam());

        // From here on the mocked Aliyun answers with an error code, and its message must come
        // back as msg.
        response.setCode("isv.MOBILE_NUMBER_ILLEGAL");
        response.setMessage("非法手机号");
        call("/alismsapi/sendbusisms", "{\"phone\":\"1\",\"templateCode\":\"SMS_2\"}")
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("非法手机号"));
        // A blank template code fails validation, and the validation message becomes msg.
        call("/alismsapi/sendbusisms", "{\"phone\":\"13900000004\",\"templateCode\":\"\"}")
                .andExpect(jsonPath("$.msg").value("templateCode不能为空！"));
    }
}
