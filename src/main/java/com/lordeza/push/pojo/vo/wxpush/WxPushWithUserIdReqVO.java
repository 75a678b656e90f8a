/*
 * Request body for sending a templated push to a user. It names the template and the client by
 * code, gives the organ id, and lists the values that fill the template. Once the object is
 * validated, Bean Validation rejects a blank userId, templateCode, clientCode or organId and a
 * null params list; page is optional.
 */
package com.lordeza.push.pojo.vo.wxpush;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@ApiModel
public class WxPushWithUserIdReqVO {

    @ApiModelProperty(value = "【必填】用户Id",required = true,example = "【必填】用户Id")
    @NotBlank(message = "userId不能为空！")
    private String userId;

    @ApiModelProperty(value = "【必填】微信推送模板编码，例：dz_reg_success_paid",required = true,example = "【必填】微信推送模板编码，例：dz_reg_success_paid")
    @NotBlank(message = "templateCode不能为空！")
    private String templateCode;

    @ApiModelProperty(value = "【必填】客户端编码，例：WX_DZ_70008",required = true,example = "【必填】客户端编码，例：WX_DZ_70008")
    @NotBlank(message = "clientCode不能为空！")
    private String clientCode;

    @ApiModelProperty(value = "【必填】模板内容",dataType = "java.util.List",required = true,example = "【必填】模板内容,例: ['123','456','789'] ,必须对应模板内容的占位符")
    @NotNull(message = "模板内容不能为空！")
    private List<String> params;

    @ApiModelProperty(value = "【必填】医院Id",required = true,example = "【必填】医院Id")
    @NotBlank(message = "organId不能为空！")
    private String organId;

    /**
     * The example path keeps a {data} placeholder in its query string; the field itself is
     * unchecked free text and may be null.
     */
    @ApiModelProperty(value = "【选填】跳转地址，例：/page/orderDetails/index?data={data}",required = false,example = "【选填】跳转地址，例：/page/orderDetails/index?data={data}")
    private String page;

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

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<String> getParams() {
        return params;
    }

    public void setParams(List<String> params) {
        this.params = params;
    }

    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }
}
