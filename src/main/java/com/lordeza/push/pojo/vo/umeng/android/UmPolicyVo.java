/*
 * Sending policy for a listcast request: an optional scheduled start, an expiry, a send-rate cap
 * and a caller-chosen dedup key. Values are stored as given, and no parsing or range checks happen
 * here.
 */
package com.lordeza.push.pojo.vo.umeng.android;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel
public class UmPolicyVo {

    /**
     * Kept as a raw string in yyyy-MM-dd HH:mm:ss form; per the annotation, leaving it null means
     * send immediately.
     */
    @ApiModelProperty(value = "【可选】定时发送时，若不填写表示立即发送。定时发送时间不能小于当前时间",
            example = "【可选】格式: \"yyyy-MM-dd HH:mm:ss\"。注意，start_time只对任务类消息生效。")
    private String startTime;

    @ApiModelProperty(value = "【可选】消息过期时间，其值不可小于发送时间或者，默认3天时间过期",
            example = "【可选】格式: \"yyyy-MM-dd HH:mm:ss\"。")
    private String expireTime;

    /**
     * A primitive long, so an omitted value reads as 0 rather than null; the 1000 minimum stated
     * in the annotation is not checked here.
     */
    @ApiModelProperty(value = "【可选】发送限速，每秒发送的最大条数。最小值1000",
            example = "【可选】数字类型")
    private long maxSendNum;

    @ApiModelProperty(value = "【可选】可选，开发者对消息的唯一标识，服务器会根据这个标识避免重复发送。",
            example = "【可选】注意, out_biz_no只对任务类消息生效。")
    private String outBizNo;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public long getMaxSendNum() {
        return maxSendNum;
    }

    public void setMaxSendNum(long maxSendNum) {
        this.maxSendNum = maxSendNum;
    }

    public String getOutBizNo() {
        return outBizNo;
    }

    public void setOutBizNo(String outBizNo) {
        this.outBizNo = outBizNo;
    }
}
