/*
 * Declares the general SMS endpoints under /smsapi: sending ordinary messages or verification
 * codes, adding applications and templates, checking a code, and sending by userId. Each method is
 * a POST whose argument is bound from the JSON request body and whose answer is a BaseResponse.
 * Only sendAuthCode fixes its payload type, SmsSendAuthCodeRsp, the same type the send methods in
 * AliSmsApiClient return.
 */
package com.lordeza.push;

import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.push.pojo.vo.sms.SmsAddApplicationVO;
import com.lordeza.push.pojo.vo.sms.SmsAddTemplateVO;
import com.lordeza.push.pojo.vo.sms.SmsApiSendReqVO;
import com.lordeza.push.pojo.vo.sms.SmsSendAuthCodeReq;
import com.lordeza.push.pojo.vo.sms.SmsSendAuthCodeRsp;
import com.lordeza.push.pojo.vo.sms.SmsSendWithUserIdReqVO;
import com.lordeza.push.pojo.vo.sms.SmsVerifiAuthCodeReqVO;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @desc   : 短信客户端
 */
@RequestMapping(value = "/smsapi")
public interface SmsApiClient {

    /**
     * Covers messages that carry no verification code; code sends go through sendAuthCode instead.
     */
    @ApiOperation(value = "发送非验证码的短信接口", httpMethod = "POST", notes = "发送非验证码的短信接口")
    @ApiImplicitParam(name = "reqVO", value = "发送短信原子服务", required = true, dataType = "SmsApiSendReqVO")
    @RequestMapping(value = "/sendparams", method = RequestMethod.POST)
    BaseResponse<?> sendParams(@RequestBody SmsApiSendReqVO reqVO);

    /**
     * Unlike the other endpoints here, the result is typed as SmsSendAuthCodeRsp, so callers can
     * read the send outcome without casting.
     */
    @ApiOperation(value = "发送验证码的短信接口", httpMethod = "POST", notes = "发送验证码的短信接口")
    @ApiImplicitParam(name = "reqVO", value = "发送验证码的短信接口", required = true, dataType ="SmsSendAuthCodeReq")
    @RequestMapping(value = "/sendauthcode", method = RequestMethod.POST)
    BaseResponse<SmsSendAuthCodeRsp> sendAuthCode(@RequestBody SmsSendAuthCodeReq reqVO);

    /**
     * Adds an SMS application from SmsAddApplicationVO; like the template endpoint below, it
     * answers with an untyped payload.
     */
    @ApiOperation(value = "添加短信应用", httpMethod = "POST", notes = "添加应用")
    @ApiImplicitParam(name = "reqVO", value = "添加应用", required = true, dataType = "SmsAddApplicationVO")
    @RequestMapping(value = "/addapp", method = RequestMethod.POST)
    BaseResponse<?> addSmsApplication(@RequestBody SmsAddApplicationVO reqVO);

    @ApiOperation(value = "添加短信模板", httpMethod = "POST", notes = "添加模板")
    @ApiImplicitParam(name = "reqVO", value = "添加模板", required = true, dataType = "SmsAddTemplateVO")
    @RequestMapping(value = "/addtemp", method = RequestMethod.POST)
    BaseResponse<?> addSmsTemplate(@RequestBody SmsAddTemplateVO reqVO);

    /**
     * Takes the same SmsVerifiAuthCodeReqVO as verfiAliAuthCode in AliSmsApiClient, but is mapped
     * to its own path, /smsapi/verifismsauthcode.
     */
    @ApiOperation(value = "验证短信验证码接口", httpMethod = "POST", notes = "验证短信验证码接口")
    @ApiImplicitParam(name = "reqVO", value = "验证短信验证码接口", required = true, dataType ="SmsVerifiAuthCodeReqVO")
    @RequestMapping(value = "/verifismsauthcode", method = RequestMethod.POST)
    BaseResponse<?> verifiSmsAuthCode(@RequestBody SmsVerifiAuthCodeReqVO reqVO);

    /**
     * Addresses the message by the userId carried in SmsSendWithUserIdReqVO, at
     * /smsapi/sendsmswithuserid.
     */
    @ApiOperation(value = "根据userId发送短信", httpMethod = "POST", notes = "根据userId发送短信")
    @ApiImplicitParam(name = "reqVO", value = "根据userId发送短信", required = true, dataType = "SmsSendWithUserIdReqVO")
    @RequestMapping(value = "/sendsmswithuserid", method = RequestMethod.POST)
    BaseResponse<?> sendSmsWithUserId(@RequestBody SmsSendWithUserIdReqVO reqVO);
}
