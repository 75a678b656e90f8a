/*
 * Declares the HTTP contract for SMS work over the Alibaba SMS service: sending a verification
 * code by userId or by phone number, checking a code, and sending a business message. Every method
 * is a POST under the /alismsapi prefix that reads its argument from the JSON request body and
 * answers with a BaseResponse. The two send methods both return SmsSendAuthCodeRsp, and the check
 * takes the same SmsVerifiAuthCodeReqVO that SmsApiClient uses for its own check.
 */
package com.lordeza.push;

import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.push.pojo.vo.alisms.AliSmsSendAuthCodeReqPhoneVO;
import com.lordeza.push.pojo.vo.alisms.AliSmsSendAuthCodeReqVO;
import com.lordeza.push.pojo.vo.alisms.BaseAliSmsReqVO;
import com.lordeza.push.pojo.vo.sms.SmsSendAuthCodeRsp;
import com.lordeza.push.pojo.vo.sms.SmsVerifiAuthCodeReqVO;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @desc   : 阿里短信服务客户端
 */
@RequestMapping(value = "/alismsapi")
public interface AliSmsApiClient {
    /**
     * Identifies the recipient by userId; the result is typed as SmsSendAuthCodeRsp, so callers
     * can read it without casting.
     */
    @ApiOperation(value = "使用阿里短信服务发送短信验证码(传userId)", httpMethod = "POST", notes = "使用阿里短信服务发送短信验证码(传userId)")
    @ApiImplicitParam(name = "reqVO", value = "使用阿里短信服务发送短信验证码(传userId)", required = true, dataType ="AliSmsSendAuthCodeReqVO")
    @RequestMapping(value = "/sendauthcodewithuserid", method = RequestMethod.POST)
    BaseResponse<SmsSendAuthCodeRsp> sendAuthCodeWithUserId(@RequestBody AliSmsSendAuthCodeReqVO reqVO);

    /**
     * This path keeps its mixed case while the sibling paths are lower case, so callers must use
     * it exactly as written.
     */
    @ApiOperation(value = "使用阿里短信服务发送短信验证码(传手机号)", httpMethod = "POST", notes = "使用阿里短信服务发送短信验证码(传手机号)")
    @ApiImplicitParam(name = "reqVO", value = "使用阿里短信服务发送短信验证码(传手机号)", required = true, dataType = "AliSmsSendAuthCodeReqPhoneVO")
    @RequestMapping(value = "/sendAuthCodeWithPhone", method = RequestMethod.POST)
    BaseResponse<SmsSendAuthCodeRsp> sendAuthCodeWithPhone(@RequestBody AliSmsSendAuthCodeReqPhoneVO reqVO);

    @ApiOperation(value = "验证阿里短信验证码接口", httpMethod = "POST", notes = "验证阿里短信验证码接口")
    @ApiImplicitParam(name = "reqVO", value = "验证短信验证码接口", required = true, dataType ="SmsVerifiAuthCodeReqVO")
    @RequestMapping(value = "/verifialismsauthcode", method = RequestMethod.POST)
    BaseResponse<?> verfiAliAuthCode(@RequestBody SmsVerifiAuthCodeReqVO reqVO);

    /**
     * The wildcard result leaves the payload type open, so callers can rely only on the
     * BaseResponse envelope.
     */
    @ApiOperation(value = "使用阿里短信功能发送业务短信", httpMethod = "POST", notes = "使用阿里短信功能发送业务短信")
    @ApiImplicitParam(name = "reqVO", value = "使用阿里短信功能发送业务短信", required = true, dataType = "BaseAliSmsReqVO")
    @RequestMapping(value = "/sendbusisms", method = RequestMethod.POST)
    BaseResponse<?> sendAliBusinessSms(@RequestBody BaseAliSmsReqVO reqVO);
}
