/*
 * Request to send a templated SMS straight to a phone number: template code and phone are
 * required, params optional.
 */
package com.lordeza.push.pojo.vo.sms;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;

@ApiModel
public class SmsApiSendReqVO {

    @ApiModelProperty(value = "【必填】短信模板编码",required = true,example = "【必填】例：dz_authcode")
    @NotBlank(message = "templateCode不能为空！")
    private String templateCode;

    @ApiModelProperty(value = "【必填】手机号",required = true,example = "【必填】例：13800000000")
    @NotBlank(message = "phone不能为空！")
    private String phone;

    /**
     * May be null or empty; by its description the element at index i fills {i}, so ['123','456']
     * fills {0} with 123 and {1} with 456.
     */
    @ApiModelProperty(value = "【选填】模板参数，依次对应{0}、{1}…",required = false,example = "【选填】例：['123','456']")
    private List<String> params;

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<String> getParams() {
        return params;
    }

    public void setParams(List<String> params) {
        this.params = params;
    }
}
