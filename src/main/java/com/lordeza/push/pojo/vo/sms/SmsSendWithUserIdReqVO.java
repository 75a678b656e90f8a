/*
 * Request to send a templated SMS to a user named by id rather than phone; userId and templateCode
 * are required, params optional.
 */
package com.lordeza.push.pojo.vo.sms;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;

@ApiModel
public class SmsSendWithUserIdReqVO {

    /**
     * UserCenterService.getPhone maps an id to a phone number and returns null for an unknown user
     * or one without a phone.
     */
    @ApiModelProperty(value = "【必填】用户Id",required = true,example = "【必填】用户Id")
    @NotBlank(message = "userId不能为空！")
    private String userId;

    @ApiModelProperty(value = "【必填】短信模板编码",required = true,example = "【必填】例：dz_authcode")
    @NotBlank(message = "templateCode不能为空！")
    private String templateCode;

    /**
     * Same ordering as SmsApiSendReqVO: the element at index i fills {i}; null is allowed.
     */
    @ApiModelProperty(value = "【选填】模板参数，依次对应{0}、{1}…",required = false,example = "【选填】例：['123','456']")
    private List<String> params;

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

    public List<String> getParams() {
        return params;
    }

    public void setParams(List<String> params) {
        this.params = params;
    }
}
