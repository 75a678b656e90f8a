/*
 * Paged filter for Umeng push records that extends HxPageRequest with three optional criteria:
 * target app code, business code and user id.
 */
package com.lordeza.push.pojo.vo.umeng;

import com.lordeza.commons.core.page.HxPageRequest;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel
public class QueryPushUmengRecordReqVO extends HxPageRequest<Object> {

    /**
     * None of the three fields carries a validation constraint, so any may be null, empty or blank
     * when it arrives.
     */
    @ApiModelProperty(value = "【选填】目标端应用",required = false,example = "【选填】例：hytys或hytdz")
    private String umAppCode;

    @ApiModelProperty(value = "【选填】业务编码",required = false,example = "【选填】例：dz_authcode")
    private String busiCode;

    @ApiModelProperty(value = "【选填】用户Id",required = false,example = "【选填】用户Id")
    private String userId;

    public String getUmAppCode() {
        return umAppCode;
    }

    public void setUmAppCode(String umAppCode) {
        this.umAppCode = umAppCode;
    }

    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
