/*
 * Query request that extends HxPageRequest and adds a required user id; a blank one fails with
 * "userId不能为空！".
 */
package com.lordeza.push.pojo.vo.goeasy;

import com.lordeza.commons.core.page.HxPageRequest;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel
public class GoeasyQueryMsgReqVO extends HxPageRequest<Object> {

    @ApiModelProperty(value = "【必填】用户Id",required = true,example = "【必填】用户Id")
    @NotBlank(message = "userId不能为空！")
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
