/*
 * Response describing a sent auth code: the phone it went to and how many seconds it stays valid.
 */
package com.lordeza.push.pojo.vo.sms;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel
public class SmsSendAuthCodeRsp {

    @ApiModelProperty(value = "手机号",required = false,example = "13800000000")
    private String phone;

    /**
     * A primitive, so it reads 0 until set; AuthCodeService.EXPIRE_SECONDS is 300, the same as the
     * example.
     */
    @ApiModelProperty(value = "验证码有效秒数",required = false,example = "300")
    private int expireSeconds;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getExpireSeconds() {
        return expireSeconds;
    }

    public void setExpireSeconds(int expireSeconds) {
        this.expireSeconds = expireSeconds;
    }
}
