/*
 * Declares one HTTP contract for reading push message records: a POST whose JSON body binds to
 * UmQueryMsgReqVO and whose reply is a BaseResponse holding a list of UmGetMsgRspVO, with Swagger
 * annotations describing it.
 */
package com.lordeza.push;

import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.push.pojo.vo.umeng.UmGetMsgRspVO;
import com.lordeza.push.pojo.vo.umeng.UmQueryMsgReqVO;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The type-level path prefixes the method path, giving /ummsg/getumengmsg, so renaming either part
 * changes the URL callers use.
 */
@RequestMapping("/ummsg")
public interface UmengMsgApiClient {

    /**
     * 获取友盟的消息推送记录
     */
    @ApiOperation(value = "获取友盟的消息推送记录", httpMethod = "POST",notes = "获取友盟的消息推送记录")
    @ApiImplicitParam(name = "reqVO", value = "获取友盟的消息推送记录", required = true, dataType = "UmQueryMsgReqVO")
    @RequestMapping(value = "/getumengmsg", method = RequestMethod.POST)
    BaseResponse<List<UmGetMsgRspVO>> getUmengMsgRecord(@RequestBody UmQueryMsgReqVO reqVO);
}
