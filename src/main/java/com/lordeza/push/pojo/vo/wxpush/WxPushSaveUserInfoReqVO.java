/*
 * Request body for saving a user's push identity: a user id and a recipient open id, plus a formId
 * or prepayId and an optional organ id. Bean Validation rejects a null or blank userId or openId,
 * but only where a caller validates the object, for example a controller parameter marked @Valid.
 */
package com.lordeza.push.pojo.vo.wxpush;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel
public class WxPushSaveUserInfoReqVO {

    @ApiModelProperty(value = "【必填】用户Id",required = true,example = "【必填】用户Id")
    @NotBlank(message = "userId不能为空！")
    private String userId;

    @ApiModelProperty(value = "【必填】接收者Id",required = true,example = "【必填】接收者Id")
    @NotBlank(message = "openId不能为空！")
    private String openId;

    /**
     * formId and prepayId carry only Swagger metadata and no constraint, so bean validation
     * accepts either, both or neither being null; the either-or rule in the docs is not checked in
     * this class.
     */
    @ApiModelProperty(value = "【必填】formId与prepayId二选一",required = true,example = "【必填】formId与prepayId二选一")
    private String formId;

    @ApiModelProperty(value = "【必填】formId与prepayId二选一",required = true,example = "【必填】formId与prepayId二选一")
    private String prepayId;

    @ApiModelProperty(value = "【可选】医院Id",required = false,example = "【可选】医院Id")
    private String organId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }
}
