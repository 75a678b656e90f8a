/*
 * Request to add an SMS template: its code, the application code it belongs to, and the template
 * text, all three required.
 */
package com.lordeza.push.pojo.vo.sms;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel
public class SmsAddTemplateVO {

    @ApiModelProperty(value = "【必填】短信模板编码",required = true,example = "【必填】例：dz_authcode")
    @NotBlank(message = "templateCode不能为空！")
    private String templateCode;

    @ApiModelProperty(value = "【必填】所属短信应用编码",required = true,example = "【必填】例：hytdz")
    @NotBlank(message = "appCode不能为空！")
    private String appCode;

    /**
     * Placeholders are numbered from {0}; the params lists of SmsApiSendReqVO and
     * SmsSendWithUserIdReqVO are described as filling them in order, so params ['123'] would turn
     * the example into 您的验证码是123，5分钟内有效.
     */
    @ApiModelProperty(value = "【必填】模板内容，占位符为{0}、{1}…",required = true,example = "【必填】例：您的验证码是{0}，5分钟内有效")
    @NotBlank(message = "templateContent不能为空！")
    private String templateContent;

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getTemplateContent() {
        return templateContent;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }
}
