/*
 * Request to register an SMS application: a required code, an optional display name and a required
 * signature.
 */
package com.lordeza.push.pojo.vo.sms;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel
public class SmsAddApplicationVO {

    @ApiModelProperty(value = "【必填】短信应用编码",required = true,example = "【必填】例：hytdz")
    @NotBlank(message = "appCode不能为空！")
    private String appCode;

    @ApiModelProperty(value = "【选填】短信应用名称",required = false,example = "【选填】例：示例通大众")
    private String appName;

    @ApiModelProperty(value = "【必填】短信签名",required = true,example = "【必填】例：示例通")
    @NotBlank(message = "signName不能为空！")
    private String signName;

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }
}
