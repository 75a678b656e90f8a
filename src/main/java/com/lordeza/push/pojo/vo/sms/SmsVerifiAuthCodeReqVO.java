/*
 * Request to check an SMS auth code for a phone number; both fields must be non-blank.
 */
package com.lordeza.push.pojo.vo.sms;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel
public class SmsVerifiAuthCodeReqVO {

    @ApiModelProperty(value = "【必填】手机号",required = true,example = "【必填】例：13800000000")
    @NotBlank(message = "phone不能为空！")
    private String phone;

    /**
     * If checked with AuthCodeService.verify, the comparison is exact String equality, so "012345"
     * and "12345" differ.
     */
    @ApiModelProperty(value = "【必填】短信验证码",required = true,example = "【必填】例：123456")
    @NotBlank(message = "authCode不能为空！")
    private String authCode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
