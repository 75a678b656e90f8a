/*
 * Request pairing an image-code key with the code read from the image; both must be non-blank.
 */
package com.lordeza.push.pojo.vo.image;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel
public class VerifiImageCodeReqVO {

    @ApiModelProperty(value = "【必填】图片验证码标识，由前端生成",required = true,example = "【必填】例：8f14e45f")
    @NotBlank(message = "imageKey不能为空！")
    private String imageKey;

    /**
     * Kept as text, so a code such as "0123" keeps its leading zero, and surrounding spaces are
     * passed through unchanged.
     */
    @ApiModelProperty(value = "【必填】图片上的验证码",required = true,example = "【必填】例：1234")
    @NotBlank(message = "imageCode不能为空！")
    private String imageCode;

    public String getImageKey() {
        return imageKey;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public String getImageCode() {
        return imageCode;
    }

    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }
}
