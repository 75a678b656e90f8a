package com.lordeza.push;

import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.push.pojo.vo.umeng.QueryPushUmengRecordReqVO;
import com.lordeza.push.pojo.vo.umeng.UmAddApplicationReqVO;
import com.lordeza.push.pojo.vo.umeng.UmPushMsgToAllReqVO;
import com.lordeza.push.pojo.vo.umeng.UmPushMsgWithAccountIdReqVO;
import com.lordeza.push.pojo.vo.umeng.UmPushMsgWithDoctorIdReqVO;
import com.lordeza.push.pojo.vo.umeng.UmPushMsgWithUserIdReqVO;
import com.lordeza.push.pojo.vo.umeng.android.AndroidBroadcastReqVO;
import com.lordeza.push.pojo.vo.umeng.android.AndroidListcastReqVO;
import com.lordeza.push.pojo.vo.umeng.android.AndroidUnicastReqVO;
import com.lordeza.push.pojo.vo.umeng.ios.IOSBroadcastReqVO;
import com.lordeza.push.pojo.vo.umeng.ios.IOSUnicastReqVO;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 说明
 * <pre>
 *
 * 友盟推送rpc接口定义
 * </pre>
 */
@RequestMapping("/umapi")
public interface UmengApiClient {

    /***
     * 添加友盟应用配置
     */
    @ApiOperation(value = "添加友盟应用配置", httpMethod = "POST",notes = "添加友盟应用配置")
    @ApiImplicitParam(name = "reqVO", value = "添加友盟应用配置", required = true, dataType = "UmAddApplicationReqVO")
    @RequestMapping(value = "/addumapp", method = RequestMethod.POST)
    BaseResponse<?> addUmengApp(@RequestBody UmAddApplicationReqVO reqVO);

    /***
     * umeng【安卓】【指定设备号】端【单播】推送接口
     */
    @ApiOperation(value = "umeng【安卓】【指定设备号】端【单播】推送接口", httpMethod = "POST",notes = "umeng【安卓】【指定设备号】端【单播】推送接口")
    @ApiImplicitParam(name = "reqVO", value = "umeng【安卓】【指定设备号】端【单播】推送接口", required = true, dataType = "AndroidUnicastReqVO")
    @RequestMapping(value = "/pushandroidunicast", method = RequestMethod.POST)
    BaseResponse<?> pushUmAndroidUnicast(@RequestBody AndroidUnicastReqVO reqVO);

    /***
    * umeng【安卓】【指定不超过500个设备号】端【列播】推送接口
    */
    @ApiOperation(value = "umeng【安卓】【指定不超过500个设备号】端【列播】推送接口", httpMethod = "POST",notes = "umeng【安卓】【指定不超过500个设备号】端【列播】推送接口")
    @ApiImplicitParam(name = "reqVO", value = "umeng【安卓】【指定不超过500个设备号】端【列播】推送接口", required = true, dataType = "AndroidListcastReqVO")
    @RequestMapping(value = "/pushandroidlistcast", method = RequestMethod.POST)
    BaseResponse<?> pushUmAndroidListcast(@RequestBody AndroidListcastReqVO reqVO);

    /**
     * umeng【安卓】【无需设备号】端【广播】推送接口
     */
    @ApiOperation(value = "umeng【安卓】【无需设备号】端【广播】推送接口", httpMethod = "POST",notes = "umeng【安卓】【无需设备号】端【广播】推送接口")
    @ApiImplicitParam(name = "reqVO", value = "umeng【安卓】【无需设备号】端【广播】推送接口", required = true, dataType = "AndroidBroadcastReqVO")
    @RequestMapping(value = "/pushandroidbroadcast", method = RequestMethod.POST)
    BaseResponse<?> pushUmAndroidBroadcast(@RequestBody AndroidBroadcastReqVO reqVO);

    /***
     * umeng【IOS】【指定设备号】端【单播】推送接口
     */
    @ApiOperation(value = "umeng【IOS】【指定设备号】端【单播】推送接口", httpMethod = "POST",notes = "umeng【IOS】【指定设备号】端【单播】推送接口")
    @ApiImplicitParam(name = "reqVO", value = "umeng【IOS】【指定设备号】端【单播】推送接口", required = true, dataType = "IOSUnicastReqVO")
    @RequestMapping(value = "/pushiosunicast", method = RequestMethod.POST)
    BaseResponse<?> pushUmIosUnicast(@RequestBody IOSUnicastReqVO reqVO);

    /**
     * umeng【IOS】【无需设备号】端【广播】推送接口
     */
    @ApiOperation(value = "umeng【IOS】【无需设备号】端【广播】推送接口", httpMethod = "POST",notes = "umeng【IOS】【无需设备号】端【广播】推送接口")
    @ApiImplicitParam(name = "reqVO", value = "umeng【IOS】【无需设备号】端【广播】推送接口", required = true, dataType = "IOSBroadcastReqVO")
    @RequestMapping(value = "/pushiosbroadcast", method = RequestMethod.POST)
    BaseResponse<?> pushUmIosBroadcast(@RequestBody IOSBroadcastReqVO reqVO);

    /***
     * umeng使用【userId】推送接口
     */
    @ApiOperation(value = "umeng使用【userId】推送接口", httpMethod = "POST",notes = "umeng使用【userId】推送接口")
    @ApiImplicitParam(name = "reqVO", value = "umeng使用【userId】推送接口", required = true, dataType = "UmPushMsgWithUserIdReqVO")
    @RequestMapping(value = "/pushumuserid", method = RequestMethod.POST)
    BaseResponse<?> pushUmMsgByUserId(@RequestBody UmPushMsgWithUserIdReqVO reqVO);

    /***
     * umeng使用【accountId】推送接口
     */
    @ApiOperation(value = "umeng使用【accountId】推送接口", httpMethod = "POST",notes = "umeng使用【accountId】推送接口")
    @ApiImplicitParam(name = "reqVO", value = "umeng使用【accountId】推送接口", required = true, dataType = "UmPushMsgWithAccountIdReqVO")
    @RequestMapping(value = "/pushumaccountid", method = RequestMethod.POST)
    BaseResponse<?> pushUmMsgByAccountId(@RequestBody UmPushMsgWithAccountIdReqVO reqVO);

    /***
     * umeng使用【doctorId】推送接口
     */
    @ApiOperation(value = "umeng使用【doctorId】推送接口", httpMethod = "POST",notes = "umeng使用【doctorId】推送接口")
    @ApiImplicitParam(name = "reqVO", value = "umeng使用【doctorId】推送接口", required = true, dataType = "UmPushMsgWithDoctorIdReqVO")
    @RequestMapping(value = "/pushumdoctorid", method = RequestMethod.POST)
    BaseResponse<?> pushUmMsgByDoctorId(@RequestBody UmPushMsgWithDoctorIdReqVO reqVO);

    /**
     * umeng推送消息到所有客户端
     */
    @ApiOperation(value = "umeng推送消息到所有客户端", httpMethod = "POST",notes = "umeng推送消息到所有客户端")
    @ApiImplicitParam(name = "reqVO", value = "umeng推送消息到所有客户端", required = true, dataType = "UmPushMsgToAllReqVO")
    @RequestMapping(value = "/pushumall", method = RequestMethod.POST)
    BaseResponse<?> pushUmMsg2AllClient(@RequestBody UmPushMsgToAllReqVO reqVO);

    /**
     * 分页查询uemng推送记录
     */
    @ApiOperation(value = "分页查询uemng推送记录", httpMethod = "POST",notes = "分页查询uemng推送记录")
    @ApiImplicitParam(name = "reqVO", value = "分页查询uemng推送记录", required = true, dataType = "QueryPushUmengRecordReqVO")
    @RequestMapping(value = "/getumrecord", method = RequestMethod.POST)
    BaseResponse<?> getPushUmengRecord(@RequestBody QueryPushUmengRecordReqVO reqVO);



}
