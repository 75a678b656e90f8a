/*
 * Declares the POST endpoints, under the /goeasy prefix, for pushing messages through the GoEasy
 * push component and for reading back pushed records. Each method binds its JSON request body to a
 * view object and returns a BaseResponse whose payload type is left open.
 */
package com.lordeza.push;

import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.push.pojo.vo.goeasy.GoeasyPushMsgWithUserIdReqVO;
import com.lordeza.push.pojo.vo.goeasy.GoeasyQueryMsgReqVO;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @desc   : goeasy消息推送组件客户端
 */
@RequestMapping(value = "/goeasy")
public interface GoeasyApiClient {
    /**
     * Pushes to the user named by userId in the request, as opposed to the broadcast endpoint
     * below.
     */
    @ApiOperation(value = "goeasy使用【userId】推送接口", httpMethod = "POST", notes = "goeasy使用【userId】推送接口")
    @ApiImplicitParam(name = "reqVO", value = "goeasy使用【userId】推送接口", required = true, dataType = "GoeasyPushMsgWithUserIdReqVO")
    @RequestMapping(value = "/pushgoeasyuserid", method = RequestMethod.POST)
    BaseResponse<?> pushGoeasyMsgByUserId(@RequestBody GoeasyPushMsgWithUserIdReqVO reqVO);

    /**
     * Takes the same GoeasyPushMsgWithUserIdReqVO as the per-user push, so one request type serves
     * both targeted and broadcast sends, and its path is matched with the mixed case as written.
     */
    @ApiOperation(value = "goeasy广播推送接口", httpMethod = "POST", notes = "goeasy广播推送接口")
    @ApiImplicitParam(name = "reqVO", value = "goeasy使用【userId】推送接口", required = true, dataType = "GoeasyPushMsgWithUserIdReqVO")
    @RequestMapping(value = "/pushGoeasyMsgByBroadcast", method = RequestMethod.POST)
    BaseResponse<?> pushGoeasyMsgByBroadcast(@RequestBody GoeasyPushMsgWithUserIdReqVO reqVO);

    /**
     * Looks up records by userId carried in a POST body rather than in query parameters.
     */
    @ApiOperation(value = "根据userId获取goeasy的推送记录", httpMethod = "POST", notes = "根据userId获取goeasy的推送记录")
    @ApiImplicitParam(name = "reqVO", value = "根据userId获取goeasy的推送记录", required = true, dataType = "GoeasyQueryMsgReqVO")
    @RequestMapping(value = "/getgoeasymsg", method = RequestMethod.POST)
    BaseResponse<?> getGoeasyMsgRecords(@RequestBody GoeasyQueryMsgReqVO reqVO);
}
