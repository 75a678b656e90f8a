/*
 * Sends SMS through the Alibaba Cloud SMS API and issues and checks verification codes delivered
 * that way. Auth-code endpoints find the phone, directly or through the user center, store a new
 * code under an "ali:" key and send it as the template's code variable; verification checks the
 * same key. Business SMS skips the code store and forwards the caller's template parameters. Every
 * send builds its request from the configured sign name, endpoint and protocol in one private
 * method.
 */
package com.lordeza.push.controller;

import com.aliyuncs.IAcsClient;
import com.aliyuncs.dysmsapi.model.v20170525.SendSmsRequest;
import com.aliyuncs.dysmsapi.model.v20170525.SendSmsResponse;
import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.http.ProtocolType;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.push.AliSmsApiClient;
import com.lordeza.push.pojo.vo.alisms.AliSmsSendAuthCodeReqPhoneVO;
import com.lordeza.push.pojo.vo.alisms.AliSmsSendAuthCodeReqVO;
import com.lordeza.push.pojo.vo.alisms.BaseAliSmsReqVO;
import com.lordeza.push.pojo.vo.sms.SmsSendAuthCodeRsp;
import com.lordeza.push.pojo.vo.sms.SmsVerifiAuthCodeReqVO;
import com.lordeza.push.service.AuthCodeService;
import com.lordeza.push.service.UserCenterService;

import java.util.Map;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc   : 阿里短信服务
 */
@RestController
public class AliSmsApiController implements AliSmsApiClient {

    @Autowired
    private IAcsClient acsClient;

    @Autowired
    private ObjectMapper objectMapper;

    @Autowired
    private AuthCodeService authCodeService;

    @Autowired
    private UserCenterService userCenterService;

    @Value("${push.alisms.sign-name}")
    private String signName;

    @Value("${push.alisms.endpoint}")
    private String endpoint;

    @Value("${push.alisms.protocol}")
    private String protocol;

    @Override
    public BaseResponse<SmsSendAuthCodeRsp> sendAuthCodeWithUserId(@Valid AliSmsSendAuthCodeReqVO reqVO) {
        // A null phone ends the call with the user center's no-phone message before any code is
        // created.
        String phone = userCenterService.getPhone(reqVO.getUserId());
        if (phone == null) {
            return BaseResponse.error(UserCenterService.NO_PHONE);
        }
        return sendAuthCode(phone, reqVO.getTemplateCode());
    }

    @Override
    public BaseResponse<SmsSendAuthCodeRsp> sendAuthCodeWithPhone(@Valid AliSmsSendAuthCodeReqPhoneVO reqVO) {
        return sendAuthCode(reqVO.getPhone(), reqVO.getTemplateCode());
    }

    @Override
    public BaseResponse<?> verfiAliAuthCode(@Valid SmsVerifiAuthCodeReqVO reqVO) {
        // The "ali:" prefix keeps these codes apart from the "sms:" and "image:" keys that the
        // other controllers store in the same service.
        if (authCodeService.verify("ali:" + reqVO.getPhone(), reqVO.getAuthCode())) {
            return BaseResponse.success();
        }
        return BaseResponse.error("验证码错误或已过期");
    }

    @Override
    public BaseResponse<?> sendAliBusinessSms(@Valid BaseAliSmsReqVO reqVO) {
        return send(reqVO.getPhone(), reqVO.getTemplateCode(), reqVO.getTemplateParam());
    }

    private BaseResponse<SmsSendAuthCodeRsp> sendAuthCode(String phone, String templateCode) {
        // The code is stored before sending, so it stays stored even when the send below fails.
        String code = authCodeService.create("ali:" + phone, 6);
        // Serialized as {"code":"<value>"}, so the template must name its variable code.
        BaseResponse<?> sent = send(phone, templateCode, Map.of("code", code));
        if (sent.getCode() != 0) {
            return BaseResponse.error(sent.getMsg());
        }
        SmsSendAuthCodeRsp rsp = new SmsSendAuthCodeRsp();
        rsp.setPhone(phone);
        rsp.setExpireSeconds(AuthCodeService.EXPIRE_SECONDS);
        return BaseResponse.success(rsp);
    }

    private BaseResponse<?> send(String phone, String templateCode, Map<String, String> templateParam) {
        SendSmsRequest request = new SendSmsRequest();
        request.setSysEndpoint(endpoint);
        // valueOf needs the property to match a ProtocolType constant name exactly, otherwise it
        // throws IllegalArgumentException.
        request.setSysProtocol(ProtocolType.valueOf(protocol));
        request.setPhoneNumbers(phone);
        request.setSignName(signName);
        request.setTemplateCode(templateCode);
        try {
            // A null map leaves TemplateParam unset, for a business SMS without variables.
            if (templateParam != null) {
                request.setTemplateParam(objectMapper.writeValueAsString(templateParam));
            }
            SendSmsResponse response = acsClient.getAcsResponse(request);
            // Only the provider code "OK" counts as sent; any other code returns the provider's
            // message, and on success the BizId becomes the response data.
            if (!"OK".equals(response.getCode())) {
                return BaseResponse.error(response.getMessage());
            }
            return BaseResponse.success(response.getBizId());
        } catch (ClientException e) {
            return BaseResponse.error(e.getErrMsg());
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }
}
