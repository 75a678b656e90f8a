/*
 * Declares the HTTP contract for WeChat pushes: one POST stores user information and another sends
 * a template message addressed by userId. Both read their request object from the JSON body and
 * return BaseResponse<?>, so the interface fixes no payload type and callers must know what each
 * response holds.
 */
package com.lordeza.push;

import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.push.pojo.vo.wxpush.WxPushSaveUserInfoReqVO;
import com.lordeza.push.pojo.vo.wxpush.WxPushWithUserIdReqVO;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The type-level path prefixes each method path, giving /wxpushapi/wxpushsaveuser and
 * /wxpushapi/wxpushwithuserid, so changing either part changes the URL callers must use.
 */
@RequestMapping("/wxpushapi")
public interface WxPushApiClient {

    /**
     * 微信消息推送，保存用户信息
     */
    @ApiOperation(value = "微信消息推送，保存用户信息", httpMethod = "POST", notes = "微信消息推送，保存用户信息")
    @ApiImplicitParam(name = "reqVO", value = "微信消息推送，保存用户信息", required = true, dataType = "WxPushSaveUserInfoReqVO")
    @RequestMapping(value = "/wxpushsaveuser", method = RequestMethod.POST)
    BaseResponse<?> wxPushSaveUserInfo(@RequestBody WxPushSaveUserInfoReqVO reqVO);

    /***
     * 微信模板消息推送【userId】接口
     */
    @ApiOperation(value = "微信模板消息推送【userId】接口", httpMethod = "POST",notes = "微信模板消息推送【userId】接口")
    @ApiImplicitParam(name = "reqVO", value = "微信模板消息推送【userId】接口", required = true, dataType = "WxPushWithUserIdReqVO")
    @RequestMapping(value = "/wxpushwithuserid", method = RequestMethod.POST)
    BaseResponse<?> wxPushWithUserId(@RequestBody WxPushWithUserIdReqVO reqVO);



}
