/*
 * Holds the fields of an iOS push request aimed at devices: business code, device token, title,
 * subtitle, body, description, display style, and the user's id and type. As on the Android side,
 * the class only stores values. The Digits annotation on the user type is its one constraint, and
 * it applies only when bean validation runs. The Swagger annotations feed the API documentation
 * and change no behaviour.
 */
package com.lordeza.push.pojo.vo.umeng.ios;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Digits;

@ApiModel
public class BaseIOSPushReqVO {

    @ApiModelProperty(value = "【必填】业务编码，也可理解为业务作用",required = true,example = "【必填】例：dz_authcode")
    private String busiCode;

    /**
     * One token string per request; the 44-character length in the annotation is stated for
     * Android tokens.
     */
    @ApiModelProperty(value = "【必填】IOS设备的token值,Android的device_token是44位字符串",required = true, example = "【必填】例：ApF1YZMxl4DJ0VPKCLiMWkc-eeJNWtjSZS7hPlJh8M7L")
    private String deviceTokens;

    @ApiModelProperty(value = "【必填】IOS设备的通知一级标题",required = true, example = "【必填】例：这是一级标题")
    private String title;

    @ApiModelProperty(value = "【必填】IOS设备的通知的二级标题",required = true, example = "【必填】例：这是二级标题")
    private String subTitle;

    @ApiModelProperty(value = "【必填】IOS设备的通知的主体内容",required = true, example = "【必填】例：这是内容正文")
    private String body;

    @ApiModelProperty(value = "【选填】建议填写，一段描述文字",required = true, example = "【必填】例：这是一段描述文字")
    private String description;

    @ApiModelProperty(value = "【选填】此条消息应在各自业务方展现自定义风格",required = true, example = "【选填】业务方展现自定义风格")
    private String busiStyle;

    @ApiModelProperty(value = "【选填】用户Id,用于查询",required = true, example = "【选填】用户Id,用于查询")
    private String userId;

    /**
     * One integer digit and no fraction: values -9 to 9 validate and 10 does not; per the
     * annotation, 0 means patient and 1 means doctor.
     */
    @ApiModelProperty(value = "【必填】这是用户身份标识如医生或患者，0=患者  1=医生",required = true, example = "【必填】例：0=患者  1=医生  " )
    @Digits(integer = 1, fraction = 0)
    private short userType;



    public String getBusiStyle() {
        return busiStyle;
    }

    public void setBusiStyle(String busiStyle) {
        this.busiStyle = busiStyle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public String getDeviceTokens() {
        return deviceTokens;
    }

    public void setDeviceTokens(String deviceTokens) {
        this.deviceTokens = deviceTokens;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public short getUserType() {
        return userType;
    }

    public void setUserType(short userType) {
        this.userType = userType;
    }
}
