/*
 * Request body carrying a phone number and an Aliyun SMS template code, both required; the getters
 * and setters let Spring bind and validate it.
 */
package com.lordeza.push.pojo.vo.alisms;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel
public class AliSmsSendAuthCodeReqPhoneVO {

    @ApiModelProperty(value = "【必填】手机号",required = true,example = "【必填】例：13800000000")
    @NotBlank(message = "phone不能为空！")
    private String phone;

    @ApiModelProperty(value = "【必填】阿里短信模板编码",required = true,example = "【必填】例：SMS_123")
    @NotBlank(message = "templateCode不能为空！")
    private String templateCode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }
}
