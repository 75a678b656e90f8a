/*
 * Request holding only the key under which an image code is issued; the key comes from the client,
 * and a blank one fails validation.
 */
package com.lordeza.push.pojo.vo.image;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel
public class GetImageCodeReqVO {

    @ApiModelProperty(value = "【必填】图片验证码标识，由前端生成",required = true,example = "【必填】例：8f14e45f")
    @NotBlank(message = "imageKey不能为空！")
    private String imageKey;

    public String getImageKey() {
        return imageKey;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }
}
