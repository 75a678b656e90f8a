/*
 * Request to push text content to GoEasy under a business code, either to one user or, with no
 * user id, as a broadcast; busiCode and content must be non-blank.
 */
package com.lordeza.push.pojo.vo.goeasy;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel
public class GoeasyPushMsgWithUserIdReqVO {

    @ApiModelProperty(value = "【选填】用户Id，广播时不填",required = false,example = "【选填】用户Id")
    private String userId;

    @ApiModelProperty(value = "【必填】业务编码，也可理解为业务作用",required = true,example = "【必填】例：dz_notice")
    @NotBlank(message = "busiCode不能为空！")
    private String busiCode;

    @ApiModelProperty(value = "【必填】推送内容",required = true,example = "【必填】例：这是内容正文")
    @NotBlank(message = "content不能为空！")
    private String content;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
