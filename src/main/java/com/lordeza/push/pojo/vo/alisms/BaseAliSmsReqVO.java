/*
 * Request for an Aliyun SMS with a required phone number and template code and an optional map of
 * template variables.
 */
package com.lordeza.push.pojo.vo.alisms;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

import javax.validation.constraints.NotBlank;

@ApiModel
public class BaseAliSmsReqVO {

    /**
     * Whitespace-only text counts as blank here, so "   " fails with the same message as null.
     */
    @ApiModelProperty(value = "【必填】手机号",required = true,example = "【必填】例：13800000000")
    @NotBlank(message = "phone不能为空！")
    private String phone;

    @ApiModelProperty(value = "【必填】阿里短信模板编码",required = true,example = "【必填】例：SMS_123")
    @NotBlank(message = "templateCode不能为空！")
    private String templateCode;

    /**
     * With no constraint, the map may be null or empty; each key names a template variable and its
     * value fills it, as in {"name":"张三"}.
     */
    @ApiModelProperty(value = "【选填】模板参数:Map<String, String> key-value数据结构",required = false,example = "【选填】例：{\"name\":\"张三\"}")
    private Map<String, String> templateParam;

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

    public Map<String, String> getTemplateParam() {
        return templateParam;
    }

    public void setTemplateParam(Map<String, String> templateParam) {
        this.templateParam = templateParam;
    }
}
