/*
 * Declares two POST endpoints under /imageapi: one issues an image verification code and the other
 * checks a code the caller submits. Both read a JSON request body and return a BaseResponse with
 * an open payload type.
 */
package com.lordeza.push;

import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.push.pojo.vo.image.GetImageCodeReqVO;
import com.lordeza.push.pojo.vo.image.VerifiImageCodeReqVO;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Each method path below is joined to this prefix, giving, for example, /imageapi/getimagecode.
 */
@RequestMapping(value = "/imageapi")
public interface ImageApiClient {
    @ApiOperation(value = "获取图片验证码", httpMethod = "POST", notes = "获取图片验证码")
    @ApiImplicitParam(name = "reqVO", value = "获取图片验证码", required = true, dataType = "GetImageCodeReqVO")
    @RequestMapping(value = "/getimagecode", method = RequestMethod.POST)
    BaseResponse<?> getImageCode(@RequestBody GetImageCodeReqVO reqVO);

    /**
     * This path keeps mixed case, unlike /getimagecode, and is matched as written.
     */
    @ApiOperation(value = "验证图片验证码接口", httpMethod = "POST", notes = "验证图片验证码接口")
    @ApiImplicitParam(name = "reqVO", value = "验证图片验证码接口", required = true, dataType = "VerifiImageCodeReqVO")
    @RequestMapping(value = "/verifiImageCode", method = RequestMethod.POST)
    BaseResponse<?> verifiImageCode(@RequestBody VerifiImageCodeReqVO reqVO);
}
