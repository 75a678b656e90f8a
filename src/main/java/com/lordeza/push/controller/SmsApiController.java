/*
 * Sends template SMS through an HTTP gateway and issues and checks SMS verification codes. The add
 * endpoints store sign names in sms_app and templates in sms_template; send joins them to build
 * the text, fills positional placeholders and posts phone and text to the gateway. Auth codes are
 * stored under an "sms:" key before sending and checked against the same key. The user-id variant
 * resolves the phone through the user center first.
 */
package com.lordeza.push.controller;

import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.push.SmsApiClient;
import com.lordeza.push.pojo.vo.sms.SmsAddApplicationVO;
import com.lordeza.push.pojo.vo.sms.SmsAddTemplateVO;
import com.lordeza.push.pojo.vo.sms.SmsApiSendReqVO;
import com.lordeza.push.pojo.vo.sms.SmsSendAuthCodeReq;
import com.lordeza.push.pojo.vo.sms.SmsSendAuthCodeRsp;
import com.lordeza.push.pojo.vo.sms.SmsSendWithUserIdReqVO;
import com.lordeza.push.pojo.vo.sms.SmsVerifiAuthCodeReqVO;
import com.lordeza.push.service.AuthCodeService;
import com.lordeza.push.service.UserCenterService;

import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

/**
 * @desc   : 短信服务，通过短信网关发送模板短信
 */
@RestController
public class SmsApiController implements SmsApiClient {

    @Autowired
    private NamedParameterJdbcTemplate jdbcTemplate;

    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private AuthCodeService authCodeService;

    @Autowired
    private UserCenterService userCenterService;

    @Value("${push.sms.url}")
    private String smsUrl;

    @Override
    public BaseResponse<?> sendParams(@Valid SmsApiSendReqVO reqVO) {
        return send(reqVO.getTemplateCode(), reqVO.getPhone(), reqVO.getParams());
    }

    @Override
    public BaseResponse<SmsSendAuthCodeRsp> sendAuthCode(@Valid SmsSendAuthCodeReq reqVO) {
        String code = authCodeService.create("sms:" + reqVO.getPhone(), 6);
        // The code is the only parameter, so it replaces {0} in the template.
        BaseResponse<?> sent = send(reqVO.getTemplateCode(), reqVO.getPhone(), List.of(code));
        if (sent.getCode() != 0) {
            return BaseResponse.error(sent.getMsg());
        }
        SmsSendAuthCodeRsp rsp = new SmsSendAuthCodeRsp();
        rsp.setPhone(reqVO.getPhone());
        rsp.setExpireSeconds(AuthCodeService.EXPIRE_SECONDS);
        return BaseResponse.success(rsp);
    }

    @Override
    public BaseResponse<?> addSmsApplication(@Valid SmsAddApplicationVO reqVO) {
        // Merges on app_code, so adding an existing app code replaces its name and sign name
        // instead of adding a row.
        jdbcTemplate.update("merge into sms_app (app_code, app_name, sign_name) key (app_code)"
                + " values (:appCode, :appName, :signName)", new BeanPropertySqlParameterSource(reqVO));
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<?> addSmsTemplate(@Valid SmsAddTemplateVO reqVO) {
        // Merges on template_code in the same way; app_code is not checked against sms_app here,
        // but the join in send finds no text until a matching app exists.
        jdbcTemplate.update("merge into sms_template (template_code, app_code, template_content) key (template_code)"
                + " values (:templateCode, :appCode, :templateContent)", new BeanPropertySqlParameterSource(reqVO));
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<?> verifiSmsAuthCode(@Valid SmsVerifiAuthCodeReqVO reqVO) {
        if (authCodeService.verify("sms:" + reqVO.getPhone(), reqVO.getAuthCode())) {
            return BaseResponse.success();
        }
        return BaseResponse.error("验证码错误或已过期");
    }

    @Override
    public BaseResponse<?> sendSmsWithUserId(@Valid SmsSendWithUserIdReqVO reqVO) {
        String phone = userCenterService.getPhone(reqVO.getUserId());
        if (phone == null) {
            return BaseResponse.error(UserCenterService.NO_PHONE);
        }
        return send(reqVO.getTemplateCode(), phone, reqVO.getParams());
    }

    /**
     * 【签名】+ 模板内容（{i}替换为params[i]），发送到短信网关
     */
    private BaseResponse<?> send(String templateCode, String phone, List<String> params) {
        // Builds the full text in SQL as the app's sign name in 【】 brackets followed by the
        // template content; no row for the template, or no joined app, means the template counts
        // as missing.
        List<String> texts = jdbcTemplate.queryForList("select '【' || a.sign_name || '】' || t.template_content"
                + " from sms_template t join sms_app a on a.app_code = t.app_code where t.template_code = :templateCode",
                Map.of("templateCode", templateCode), String.class);
        if (texts.isEmpty()) {
            return BaseResponse.error("短信模板不存在：" + templateCode);
        }
        // The first row is used if several match.
        String text = texts.get(0);
        // Each {i} is replaced literally by params[i], at every occurrence; content "Code {0},
        // valid {1} min" with params ["123456", "5"] becomes "Code 123456, valid 5 min".
        // Placeholders without a matching param stay as written, and null params skip the loop.
        for (int i = 0; params != null && i < params.size(); i++) {
            text = text.replace("{" + i + "}", params.get(i));
        }
        // The map is sent as a JSON body; only a string code "0" in the reply counts as sent.
        Map<?, ?> answer = restTemplate.postForObject(smsUrl, Map.of("phone", phone, "text", text), Map.class);
        if (answer == null || !"0".equals(answer.get("code"))) {
            return BaseResponse.error("短信发送失败");
        }
        return BaseResponse.success();
    }
}
