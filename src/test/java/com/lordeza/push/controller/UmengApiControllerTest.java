/*
 * Tests the Umeng push endpoints against a mock server that checks each request's MD5 signature
 * and captures its JSON body. Before every test, setUp registers Umeng apps for two client codes
 * and both device types. Each test then pushes through one endpoint family and reads fields of the
 * captured bodies in arrival order to see which app key, push type and payload were chosen. Some
 * tests also read back the push records or per-user messages the controller stored.
 */
package com.lordeza.push.controller;

import static org.hamcrest.Matchers.startsWith;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withStatus;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.mock.http.client.MockClientHttpRequest;
import org.springframework.test.web.client.ExpectedCount;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.util.DigestUtils;
import org.springframework.web.client.RestTemplate;

@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:push")
@AutoConfigureMockMvc
class UmengApiControllerTest {

    private static final String URL = "http://localhost:9090/api/send";

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private RestTemplate restTemplate;

    private MockRestServiceServer server;

    /**
     * Four registrations run before every test. hytdz Android is added with app key "old" and then
     * with "dzA", and the tests expect "dzA" to be used, so the later registration takes effect.
     */
    @BeforeEach
    void setUp() throws Exception {
        server = MockRestServiceServer.bindTo(restTemplate).build();
        addApp("hytdz", "Android", "old");
        addApp("hytdz", "Android", "dzA");
        addApp("hytdz", "iOS", "dzI");
        addApp("hytys", "Android", "ysA");
    }

    private void addApp(String clientCode, String deviceType, String appKey) throws Exception {
        call("/umapi/addumapp", "{\"appSdkId\":\"" + appKey + "\",\"appMasterSecret\":\"secret-" + appKey
                + "\",\"clientCode\":\"" + clientCode + "\",\"appDeviceType\":\"" + deviceType + "\"}")
                .andExpect(jsonPath("$.code").value(0));
    }

    private ResultActions call(String path, String json) throws Exception {
        return mockMvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /** Umeng answers times calls with status and answer; each body is checked against its sign */
    private List<DocumentContext> expectUmeng(int times, HttpStatus status, String answer) {
        List<DocumentContext> sent = new ArrayList<>();
        // One expectation covers the given number of calls, and each call must target the send URL
        // with a sign query parameter.
        server.expect(ExpectedCount.times(times), requestTo(startsWith(URL + "?sign=")))
                .andExpect(request -> {
                    String body = ((MockClientHttpRequest) request).getBodyAsString();
                    DocumentContext json = JsonPath.parse(body);
                    // The signature is the MD5 of "POST" + URL + body + master secret. Each app
                    // was registered with secret "secret-" plus its key, so the body's appkey is
                    // enough to find it; appkey dzA gives secret-dzA.
                    String signed = "POST" + URL + body + "secret-" + json.read("$.appkey");
                    assertEquals("sign=" + DigestUtils.md5DigestAsHex(signed.getBytes(StandardCharsets.UTF_8)),
                            request.getURI().getQuery());
                    // Bodies are added in the order the requests arrive, so index positions in the
                    // tests follow call order.
                    sent.add(json);
                })
                .andRespond(withStatus(status).contentType(MediaType.APPLICATION_JSON).body(answer));
        return sent;
    }

    /** the values at paths in json, joined by | */
    private static String read(DocumentContext json, String... paths) {
        List<String> values = new ArrayList<>();
        for (String path : paths) {
            // The cast makes String.valueOf(Object) the chosen overload, so numbers and booleans
            // such as false are turned into text.
            values.add(String.valueOf((Object) json.read("$." + path)));
        }
        return String.join("|", values);
    }

    private List<DocumentContext> expectUmeng(int times) {
        // Default answer for a successful send, whose msg_id m1 is echoed back in the push
        // response.
        return expectUmeng(times, HttpStatus.OK, "{\"ret\":\"SUCCESS\",\"data\":{\"msg_id\":\"m1\"}}");
    }

    @Test
    void androidUnicastPushesToThePatientAppAndIsRecorded() throws Exception {
        List<DocumentContext> sent = expectUmeng(1);
        call("/umapi/pushandroidunicast", "{\"busiCode\":\"au\",\"deviceTokens\":\"tok\",\"ticker\":\"提示\",\"title\":\"标题\","
                + "\"text\":\"正文\",\"custom\":\"c\",\"userId\":\"u-au\",\"userType\":0,\"extra\":{\"k\":\"v\"},\"description\":\"d\"}")
                .andExpect(jsonPath("$.data.msg_id").value("m1"));
        assertEquals("dzA|unicast|tok|d|notification|提示|标题|正文|go_app|c|v", read(sent.get(0), "appkey", "type", "device_tokens",
                "description", "payload.display_type", "payload.body.ticker", "payload.body.title", "payload.body.text",
                "payload.body.after_open", "payload.body.custom", "payload.extra.k"));
        // The push is also stored as a record under the user id, with the client code, push type
        // and Umeng's result.
        call("/umapi/getumrecord", "{\"userId\":\"u-au\"}")
                .andExpect(jsonPath("$.data[0].umAppCode").value("hytdz"))
                .andExpect(jsonPath("$.data[0].pushType").value("unicast"))
                .andExpect(jsonPath("$.data[0].result").value("SUCCESS"));
    }

    @Test
    void androidListcastCarriesThePolicyAndBroadcastNoTokens() throws Exception {
        List<DocumentContext> sent = expectUmeng(2);
        // userType 1 selects hytys, so the listcast goes out with ysA. Policy fields are renamed
        // to snake case in the body.
        call("/umapi/pushandroidlistcast", "{\"deviceTokens\":\"a,b\",\"title\":\"t\",\"userType\":1,"
                + "\"policy\":{\"expireTime\":\"2027-01-01 00:00:00\",\"outBizNo\":\"o1\"}}");
        call("/umapi/pushandroidbroadcast", "{\"deviceTokens\":\"a\",\"title\":\"t\"}");
        assertEquals("ysA|listcast|a,b|2027-01-01 00:00:00|o1",
                read(sent.get(0), "appkey", "type", "device_tokens", "policy.expire_time", "policy.out_biz_no"));
        assertEquals("broadcast", read(sent.get(1), "type"));
        // A broadcast carries no device tokens, even though the request supplied one.
        assertFalse(sent.get(1).jsonString().contains("device_tokens"));
    }

    @Test
    void iosPushesUseApsAlertAndTheirApp() throws Exception {
        List<DocumentContext> sent = expectUmeng(2);
        // On iOS the extra entries sit directly in the payload beside aps.alert, with k at
        // payload.k.
        call("/umapi/pushiosunicast", "{\"deviceTokens\":\"itok\",\"title\":\"T\",\"subTitle\":\"S\",\"body\":\"B\",\"extra\":{\"k\":\"v\"}}");
        call("/umapi/pushiosbroadcast", "{\"umAppCode\":\"hytdz\",\"title\":\"T\",\"body\":\"B\"}");
        assertEquals("dzI|unicast|itok|v|T|S|B", read(sent.get(0), "appkey", "type", "device_tokens", "payload.k",
                "payload.aps.alert.title", "payload.aps.alert.subtitle", "payload.aps.alert.body"));
        assertEquals("dzI|broadcast", read(sent.get(1), "appkey", "type"));
    }

    @Test
    void pushByIdGoesToEachAppOfTheClientByAlias() throws Exception {
        // Five sends are expected: the user-id push goes to both hytdz apps (2), the account-id
        // push to both hytdz apps (2), and the doctor-id push only to the hytys Android app (1),
        // which makes it index 4.
        List<DocumentContext> sent = expectUmeng(5);
        call("/umapi/pushumuserid", "{\"busiCode\":\"uid\",\"title\":\"T\",\"body\":\"B\",\"userId\":\"u-id\",\"userType\":0,\"playAction\":\"0\"}")
                .andExpect(jsonPath("$.code").value(0));
        call("/umapi/pushumaccountid", "{\"title\":\"T\",\"body\":\"B\",\"accountId\":\"a-id\",\"userType\":0}");
        call("/umapi/pushumdoctorid", "{\"busiCode\":\"did\",\"title\":\"T\",\"body\":\"B\",\"doctorId\":\"d-id\"}");
        // customizedcast uses the id's kind as alias_type. playAction "0" switches vibrate, lights
        // and sound all off.
        assertEquals("dzA|customizedcast|userId|u-id|false|false|false", read(sent.get(0), "appkey", "type", "alias_type", "alias",
                "payload.body.play_vibrate", "payload.body.play_lights", "payload.body.play_sound"));
        assertEquals("dzI|u-id|T", read(sent.get(1), "appkey", "alias", "payload.aps.alert.title"));
        assertEquals("dzA|accountId|a-id", read(sent.get(2), "appkey", "alias_type", "alias"));
        assertEquals("ysA|doctorId|d-id", read(sent.get(4), "appkey", "alias_type", "alias"));
        call("/umapi/getumrecord", "{\"busiCode\":\"did\",\"userId\":\"d-id\"}").andExpect(jsonPath("$.data[0].umAppCode").value("hytys"));
    }

    @Test
    void pushToAllBroadcastsToEveryAppOrToTheNamedClient() throws Exception {
        // Four sends are expected: with no umAppCode the broadcast goes to every registered app
        // (dzA, dzI, ysA), and naming hytys sends one more to ysA only.
        List<DocumentContext> sent = expectUmeng(4);
        call("/umapi/pushumall", "{\"busiCode\":\"all\",\"title\":\"T\",\"body\":\"B\"}").andExpect(jsonPath("$.code").value(0));
        call("/umapi/pushumall", "{\"umAppCode\":\"hytys\",\"title\":\"T\",\"body\":\"B\"}");
        assertEquals("broadcast|dzA", read(sent.get(0), "type", "appkey"));
        assertEquals("dzI ysA ysA", read(sent.get(1), "appkey") + " " + read(sent.get(2), "appkey") + " " + read(sent.get(3), "appkey"));
    }

    @Test
    void missingAppAndUmengFailAreErrors() throws Exception {
        // userType 1 on iOS needs an hytys iOS app, which was never added. The call fails before
        // any HTTP request, since no expectation is queued yet.
        call("/umapi/pushiosunicast", "{\"deviceTokens\":\"itok\",\"title\":\"T\",\"userType\":1}")
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("友盟应用未添加：hytys iOS"));
        // Umeng answers 400 with a FAIL body, and its error_msg must become the response message.
        expectUmeng(1, HttpStatus.BAD_REQUEST, "{\"ret\":\"FAIL\",\"data\":{\"error_code\":\"2000\",\"error_msg\":\"appkey不存在\"}}");
        call("/umapi/pushandroidunicast", "{\"busiCode\":\"fail\",\"deviceTokens\":\"tok\",\"title\":\"t\",\"userId\":\"u-fail\"}")
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("appkey不存在"));
        // The failed push is still recorded, with result FAIL.
        call("/umapi/getumrecord", "{\"userId\":\"u-fail\"}").andExpect(jsonPath("$.data[0].result").value("FAIL"));
    }

    @Test
    void userMessagesAreThatUsersOnTheirSideNewestFirst() throws Exception {
        // Five sends are expected: each of the two user-id pushes goes to both hytdz apps (4), and
        // the doctor push goes to ysA (1).
        expectUmeng(5);
        call("/umapi/pushumuserid", "{\"busiCode\":\"s1\",\"title\":\"first\",\"body\":\"B\",\"userId\":\"u-msg\",\"userType\":0}");
        call("/umapi/pushumuserid", "{\"busiCode\":\"s2\",\"title\":\"second\",\"body\":\"B\",\"userId\":\"u-msg\",\"userType\":0}");
        call("/umapi/pushumdoctorid", "{\"busiCode\":\"s2\",\"title\":\"doctor\",\"body\":\"B\",\"doctorId\":\"u-msg\"}");
        // On the patient side with pageSize 1, the newest message comes first, so "second" is
        // returned.
        call("/ummsg/getumengmsg", "{\"userId\":\"u-msg\",\"clientCode\":\"EHOS_PATINET\",\"pageSize\":1}")
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].title").value("second"));
        // Filtering on busiCode s1 keeps only messages of the first push, and there are two of
        // them.
        call("/ummsg/getumengmsg", "{\"userId\":\"u-msg\",\"sectionCode\":\"s1\"}")
                .andExpect(jsonPath("$.data.length()").value(2)).andExpect(jsonPath("$.data[0].title").value("first"));
        // A blank userId with this account id finds nothing on the doctor side.
        call("/ummsg/getumengmsg", "{\"accountId\":\"u-msg\",\"userId\":\"\",\"clientCode\":\"EHOS_DOCTOR\"}")
                .andExpect(jsonPath("$.data.length()").value(0));
        // clientCode picks the side, so the same id returns the doctor push here.
        call("/ummsg/getumengmsg", "{\"userId\":\"u-msg\",\"clientCode\":\"EHOS_DOCTOR\"}")
                .andExpect(jsonPath("$.data[0].title").value("doctor"));
        // At least one of userId and accountId must be given, otherwise the request is refused.
        call("/ummsg/getumengmsg", "{\"clientCode\":\"EHOS_DOCTOR\"}")
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("userId与accountId至少必填一个"));
    }
}
