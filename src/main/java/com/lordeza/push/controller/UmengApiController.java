/*
 * Sends push notifications through the Umeng HTTP API and logs each attempt in um_push_record.
 * Endpoints build a message map of type, description and targets, plus Android and/or iOS payloads
 * and a record bean, then hand them to push, which loads the matching um_app rows and calls send
 * once per app. send stamps the app key and timestamp, signs the serialized body with the app's
 * master secret, posts it, parses the reply and inserts the record with the returned message or
 * task id. Endpoints keyed by user type pick the client code from appCodes by index.
 */
package com.lordeza.push.controller;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.push.UmengApiClient;
import com.lordeza.push.pojo.vo.umeng.QueryPushUmengRecordReqVO;
import com.lordeza.push.pojo.vo.umeng.UmAddApplicationReqVO;
import com.lordeza.push.pojo.vo.umeng.UmGetMsgRspVO;
import com.lordeza.push.pojo.vo.umeng.UmPushMsgToAllReqVO;
import com.lordeza.push.pojo.vo.umeng.UmPushMsgWithAccountIdReqVO;
import com.lordeza.push.pojo.vo.umeng.UmPushMsgWithDoctorIdReqVO;
import com.lordeza.push.pojo.vo.umeng.UmPushMsgWithUserIdReqVO;
import com.lordeza.push.pojo.vo.umeng.android.AndroidBroadcastReqVO;
import com.lordeza.push.pojo.vo.umeng.android.AndroidListcastReqVO;
import com.lordeza.push.pojo.vo.umeng.android.AndroidUnicastReqVO;
import com.lordeza.push.pojo.vo.umeng.android.UmPolicyVo;
import com.lordeza.push.pojo.vo.umeng.ios.IOSBroadcastReqVO;
import com.lordeza.push.pojo.vo.umeng.ios.IOSUnicastReqVO;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.util.DigestUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.RestTemplate;

/**
 * @desc   : 友盟推送，每次调用友盟都记录一条推送记录
 */
@RestController
public class UmengApiController implements UmengApiClient {

    /**
     * Matches app_device_type values in um_app; push also uses it to give Android apps the Android
     * payload and every other app the iOS one.
     */
    private static final String ANDROID = "Android";

    private static final String IOS = "iOS";

    @Autowired
    private NamedParameterJdbcTemplate jdbcTemplate;

    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private ObjectMapper objectMapper;

    @Value("${push.umeng.url}")
    private String umengUrl;

    /** 下标为userType：0=患者 1=医生 */
    @Value("${push.umeng.app-codes}")
    private String[] appCodes;

    @Override
    public BaseResponse<?> addUmengApp(@Valid UmAddApplicationReqVO reqVO) {
        // Keyed on client code plus device type, so each client has at most one app per device
        // type and re-adding replaces its keys and secrets.
        jdbcTemplate.update("merge into um_app (client_code, app_device_type, client_name, app_sdk_id, app_msg_secret,"
                + " app_master_secret) key (client_code, app_device_type) values (:clientCode, :appDeviceType,"
                + " :clientName, :appSdkId, :appMsgSecret, :appMasterSecret)", new BeanPropertySqlParameterSource(reqVO));
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<?> pushUmAndroidUnicast(@Valid AndroidUnicastReqVO reqVO) {
        Map<String, Object> msg = message("unicast", reqVO.getDescription());
        // Unicast and listcast target the given device tokens; the Android broadcast sends no
        // targets.
        msg.put("device_tokens", reqVO.getDeviceTokens());
        return pushAndroid(msg, reqVO);
    }

    @Override
    public BaseResponse<?> pushUmAndroidListcast(@Valid AndroidListcastReqVO reqVO) {
        Map<String, Object> msg = message("listcast", reqVO.getDescription());
        msg.put("device_tokens", reqVO.getDeviceTokens());
        UmPolicyVo policyVo = reqVO.getPolicy();
        if (policyVo != null) {
            Map<String, Object> policy = new HashMap<>();
            policy.put("start_time", policyVo.getStartTime());
            policy.put("expire_time", policyVo.getExpireTime());
            // A max send number of zero or less is sent as null rather than as a limit.
            policy.put("max_send_num", policyVo.getMaxSendNum() > 0 ? policyVo.getMaxSendNum() : null);
            policy.put("out_biz_no", policyVo.getOutBizNo());
            msg.put("policy", policy);
        }
        return pushAndroid(msg, reqVO);
    }

    @Override
    public BaseResponse<?> pushUmAndroidBroadcast(@Valid AndroidBroadcastReqVO reqVO) {
        return pushAndroid(message("broadcast", reqVO.getDescription()), reqVO);
    }

    @Override
    public BaseResponse<?> pushUmIosUnicast(@Valid IOSUnicastReqVO reqVO) {
        Map<String, Object> msg = message("unicast", reqVO.getDescription());
        msg.put("device_tokens", reqVO.getDeviceTokens());
        UmGetMsgRspVO record = record(reqVO.getBusiCode(), reqVO.getBusiStyle(), reqVO.getTitle(), reqVO.getSubTitle(),
                reqVO.getBody(), null, reqVO.getUserId(), reqVO.getUserType());
        // appCodes is indexed by userType, so a user type outside the configured list's range
        // throws ArrayIndexOutOfBoundsException; passing IOS limits the apps to iOS, which is why
        // no Android payload is built.
        return push(appCodes[reqVO.getUserType()], IOS, msg, null,
                ios(reqVO.getTitle(), reqVO.getSubTitle(), reqVO.getBody(), reqVO.getExtra()), record);
    }

    @Override
    public BaseResponse<?> pushUmIosBroadcast(IOSBroadcastReqVO reqVO) {
        // The broadcast record carries no user id and user type 0, and the client code comes from
        // the request rather than from appCodes.
        UmGetMsgRspVO record = record(reqVO.getBusiCode(), reqVO.getBusiStyle(), reqVO.getTitle(), reqVO.getSubTitle(),
                reqVO.getBody(), null, null, (short) 0);
        return push(reqVO.getUmAppCode(), IOS, message("broadcast", reqVO.getDescription()), null,
                ios(reqVO.getTitle(), reqVO.getSubTitle(), reqVO.getBody(), reqVO.getExtra()), record);
    }

    @Override
    public BaseResponse<?> pushUmMsgByUserId(@Valid UmPushMsgWithUserIdReqVO reqVO) {
        UmGetMsgRspVO record = record(reqVO.getBusiCode(), reqVO.getBusiStyle(), reqVO.getTitle(), reqVO.getSubTitle(),
                reqVO.getBody(), reqVO.getCustom(), reqVO.getUserId(), reqVO.getUserType());
        // An empty device type targets every app of the client, each getting the payload for its
        // type; the Android ticker and title are both the request title, while the subtitle is
        // used only on iOS.
        return push(appCodes[reqVO.getUserType()], "", alias(reqVO.getDescription(), "userId", reqVO.getUserId()),
                android(reqVO.getTitle(), reqVO.getTitle(), reqVO.getBody(), reqVO.getCustom(), reqVO.getPlayAction(), reqVO.getExtra()),
                ios(reqVO.getTitle(), reqVO.getSubTitle(), reqVO.getBody(), reqVO.getExtra()), record);
    }

    @Override
    public BaseResponse<?> pushUmMsgByAccountId(@Valid UmPushMsgWithAccountIdReqVO reqVO) {
        UmGetMsgRspVO record = record(reqVO.getBusiCode(), reqVO.getBusiStyle(), reqVO.getTitle(), reqVO.getSubTitle(),
                reqVO.getBody(), reqVO.getCustom(), null, reqVO.getUserType());
        // Account pushes store a null userId and keep the account id in its own column.
        record.setAccountId(reqVO.getAccountId());
        return push(appCodes[reqVO.getUserType()], "", alias(reqVO.getDescription(), "accountId", reqVO.getAccountId()),
                android(reqVO.getTitle(), reqVO.getTitle(), reqVO.getBody(), reqVO.getCustom(), reqVO.getPlayAction(), reqVO.getExtra()),
                ios(reqVO.getTitle(), reqVO.getSubTitle(), reqVO.getBody(), reqVO.getExtra()), record);
    }

    @Override
    public BaseResponse<?> pushUmMsgByDoctorId(@Valid UmPushMsgWithDoctorIdReqVO reqVO) {
        // The doctor id is stored in the record's user_id column.
        UmGetMsgRspVO record = record(reqVO.getBusiCode(), reqVO.getBusiStyle(), reqVO.getTitle(), reqVO.getSubTitle(),
                reqVO.getBody(), reqVO.getCustom(), reqVO.getDoctorId(), reqVO.getUserType());
        return push(appCodes[reqVO.getUserType()], "", alias(reqVO.getDescription(), "doctorId", reqVO.getDoctorId()),
                android(reqVO.getTitle(), reqVO.getTitle(), reqVO.getBody(), reqVO.getCustom(), reqVO.getPlayAction(), reqVO.getExtra()),
                ios(reqVO.getTitle(), reqVO.getSubTitle(), reqVO.getBody(), reqVO.getExtra()), record);
    }

    @Override
    public BaseResponse<?> pushUmMsg2AllClient(UmPushMsgToAllReqVO reqVO) {
        UmGetMsgRspVO record = record(reqVO.getBusiCode(), reqVO.getBusiStyle(), reqVO.getTitle(), reqVO.getSubTitle(),
                reqVO.getBody(), null, null, (short) 0);
        // An empty app code matches every um_app row, so the broadcast goes to all clients and
        // device types.
        String clientCode = StringUtils.hasText(reqVO.getUmAppCode()) ? reqVO.getUmAppCode() : "";
        return push(clientCode, "", message("broadcast", reqVO.getDescription()),
                android(reqVO.getTitle(), reqVO.getTitle(), reqVO.getBody(), null, "1", reqVO.getExtra()),
                ios(reqVO.getTitle(), reqVO.getSubTitle(), reqVO.getBody(), reqVO.getExtra()), record);
    }

    @Override
    public BaseResponse<?> getPushUmengRecord(QueryPushUmengRecordReqVO reqVO) {
        // The always-true 1 = 1 lets each optional filter start with and; a filter is added only
        // when its value has text.
        StringBuilder sql = new StringBuilder("select * from um_push_record where 1 = 1");
        if (StringUtils.hasText(reqVO.getUmAppCode())) {
            sql.append(" and um_app_code = :umAppCode");
        }
        if (StringUtils.hasText(reqVO.getBusiCode())) {
            sql.append(" and busi_code = :busiCode");
        }
        if (StringUtils.hasText(reqVO.getUserId())) {
            sql.append(" and user_id = :userId");
        }
        // Page 2 of size 10 skips (2 - 1) * 10 = 10 rows, newest id first.
        sql.append(" order by id desc limit :pageSize offset (:pageNum - 1) * :pageSize");
        return BaseResponse.success(jdbcTemplate.query(sql.toString(), new BeanPropertySqlParameterSource(reqVO),
                new BeanPropertyRowMapper<>(UmGetMsgRspVO.class)));
    }

    private BaseResponse<?> pushAndroid(Map<String, Object> msg, AndroidUnicastReqVO reqVO) {
        // For Android the ticker is stored as the record's subtitle and the text as its body.
        UmGetMsgRspVO record = record(reqVO.getBusiCode(), reqVO.getBusiStyle(), reqVO.getTitle(), reqVO.getTicker(),
                reqVO.getText(), reqVO.getCustom(), reqVO.getUserId(), reqVO.getUserType());
        // A play action of "1" keeps the sound, vibration and lights keys out of the Android
        // payload.
        return push(appCodes[reqVO.getUserType()], ANDROID, msg, android(reqVO.getTicker(), reqVO.getTitle(),
                reqVO.getText(), reqVO.getCustom(), "1", reqVO.getExtra()), null, record);
    }

    private Map<String, Object> message(String type, String description) {
        Map<String, Object> msg = new HashMap<>();
        msg.put("type", type);
        msg.put("description", description);
        return msg;
    }

    /**
     * Customized casts address devices by alias, with alias_type naming which id the alias holds.
     */
    private Map<String, Object> alias(String description, String aliasType, String alias) {
        Map<String, Object> msg = message("customizedcast", description);
        msg.put("alias_type", aliasType);
        msg.put("alias", alias);
        return msg;
    }

    private Map<String, Object> android(String ticker, String title, String text, String custom, String playAction,
                                        Map<String, String> extra) {
        Map<String, Object> body = new HashMap<>();
        body.put("ticker", ticker);
        body.put("title", title);
        body.put("text", text);
        // Opening the notification launches the app.
        body.put("after_open", "go_app");
        body.put("custom", custom);
        // Only "0" turns off vibration, lights and sound; any other value leaves those keys out.
        if ("0".equals(playAction)) {
            body.put("play_vibrate", "false");
            body.put("play_lights", "false");
            body.put("play_sound", "false");
        }
        Map<String, Object> payload = new HashMap<>();
        payload.put("display_type", "notification");
        payload.put("body", body);
        // extra is stored as given, null included.
        payload.put("extra", extra);
        return payload;
    }

    private Map<String, Object> ios(String title, String subTitle, String body, Map<String, String> extra) {
        Map<String, Object> alert = new HashMap<>();
        alert.put("title", title);
        alert.put("subtitle", subTitle);
        alert.put("body", body);
        // Extra keys go at the top level of the iOS payload beside aps, so an extra key named aps
        // is replaced.
        Map<String, Object> payload = extra == null ? new HashMap<>() : new HashMap<>(extra);
        // alert is a HashMap, so a null title, subtitle or body is allowed inside it.
        payload.put("aps", Map.of("alert", alert));
        return payload;
    }

    private UmGetMsgRspVO record(String busiCode, String busiStyle, String title, String subTitle, String body,
                                 String custom, String userId, short userType) {
        // Only the caller's fields are set here; send fills umAppCode, pushType and result, and
        // the account endpoint sets the account id.
        UmGetMsgRspVO record = new UmGetMsgRspVO();
        record.setBusiCode(busiCode);
        record.setBusiStyle(busiStyle);
        record.setTitle(title);
        record.setSubTitle(subTitle);
        record.setBody(body);
        record.setCustom(custom);
        record.setUserId(userId);
        record.setUserType(userType);
        return record;
    }

    /**
     * 推送到clientCode（空串为所有客户端）下deviceType（空串为所有设备类型）的每个已添加应用
     */
    private BaseResponse<?> push(String clientCode, String deviceType, Map<String, Object> msg,
                                 Map<String, Object> android, Map<String, Object> ios, UmGetMsgRspVO record) {
        // An empty string for either parameter disables that filter; clientCode "" and deviceType
        // "" select every app.
        List<UmAddApplicationReqVO> apps = jdbcTemplate.query("select * from um_app"
                        + " where (client_code = :clientCode or :clientCode = '') and (app_device_type = :deviceType or :deviceType = '')",
                new MapSqlParameterSource("clientCode", clientCode).addValue("deviceType", deviceType),
                new BeanPropertyRowMapper<>(UmAddApplicationReqVO.class));
        if (apps.isEmpty()) {
            // trim drops the trailing space left by an empty device type.
            return BaseResponse.error(("友盟应用未添加：" + clientCode + " " + deviceType).trim());
        }
        BaseResponse<?> response = null;
        // One msg map and one record are shared by all apps: payload, appkey and timestamp are
        // overwritten per app, and the loop stops at the first failure after earlier apps were
        // already pushed; otherwise the last app's response is returned.
        for (UmAddApplicationReqVO app : apps) {
            msg.put("payload", ANDROID.equals(app.getAppDeviceType()) ? android : ios);
            response = send(app, msg, record);
            if (response.getCode() != 0) {
                return response;
            }
        }
        return response;
    }

    /**
     * POST到友盟，sign = md5("POST" + url + body + appMasterSecret)，并记录推送结果
     */
    private BaseResponse<?> send(UmAddApplicationReqVO app, Map<String, Object> msg, UmGetMsgRspVO record) {
        msg.put("appkey", app.getAppSdkId());
        // Set on each send as milliseconds since the epoch, in string form.
        msg.put("timestamp", String.valueOf(System.currentTimeMillis()));
        try {
            // The body is serialized once and posted as that exact string, so the signed text and
            // the sent text are the same.
            String body = objectMapper.writeValueAsString(msg);
            // The signature is the lowercase hex MD5 of POST, the URL without query, the body and
            // the master secret, and it goes in the sign query parameter.
            String sign = DigestUtils.md5DigestAsHex(("POST" + umengUrl + body + app.getAppMasterSecret())
                    .getBytes(StandardCharsets.UTF_8));
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            String answer;
            try {
                answer = restTemplate.postForObject(umengUrl + "?sign=" + sign, new HttpEntity<>(body, headers), String.class);
            } catch (HttpStatusCodeException e) {
                answer = e.getResponseBodyAsString();
            }
            Map<?, ?> result = objectMapper.readValue(answer, Map.class);
            Map<?, ?> data = (Map<?, ?>) result.get("data");
            // Only ret equal to SUCCESS is a success; both outcomes are inserted into
            // um_push_record.
            boolean success = "SUCCESS".equals(result.get("ret"));
            record.setUmAppCode(app.getClientCode());
            record.setPushType((String) msg.get("type"));
            record.setResult(success ? "SUCCESS" : "FAIL");
            BeanPropertySqlParameterSource bean = new BeanPropertySqlParameterSource(record);
            // The message id falls back to task_id when msg_id is absent; every other named
            // parameter is copied from the record bean's properties.
            MapSqlParameterSource params = new MapSqlParameterSource("msgId",
                    data.get("msg_id") != null ? data.get("msg_id") : data.get("task_id"));
            for (String name : bean.getParameterNames()) {
                params.addValue(name, bean.getValue(name));
            }
            jdbcTemplate.update("insert into um_push_record (um_app_code, push_type, busi_code, busi_style, title, sub_title,"
                    + " body, custom, user_id, account_id, user_type, result, msg_id) values (:umAppCode, :pushType, :busiCode,"
                    + " :busiStyle, :title, :subTitle, :body, :custom, :userId, :accountId, :userType, :result, :msgId)", params);
            // On failure the reply's error_msg becomes the error message; on success the reply's
            // data map is returned.
            return success ? BaseResponse.success(data) : BaseResponse.error((String) data.get("error_msg"));
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }
}
