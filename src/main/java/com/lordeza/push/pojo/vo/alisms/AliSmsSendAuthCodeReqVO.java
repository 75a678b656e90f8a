/*
 * Same shape as AliSmsSendAuthCodeReqPhoneVO, but the recipient is named by user id instead of a
 * phone number; both fields must be non-blank.
 */
package com.lordeza.push.pojo.vo.alisms;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel
public class AliSmsSendAuthCodeReqVO {

    /**
     * UserCenterService.getPhone can turn such an id into a phone number and gives null when the
     * user is unknown or has none.
     */
    @ApiModelProperty(value = "【必填】用户Id",required = true,example = "【必填】用户Id")
    @NotBlank(message = "userId不能为空！")
    private String userId;

    @ApiModelProperty(value = "【必填】阿里短信模板编码",required = true,example = "【必填】例：SMS_123")
    @NotBlank(message = "templateCode不能为空！")
    private String templateCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }
}
