/*
 * Holds the fields of an Android push request: business code, target device token, notification
 * ticker, title and text, display style, and the user's id, type and custom payload. The class
 * only stores values and does no checking itself. The one constraint is the Digits annotation on
 * the user type, which takes effect when bean validation runs on the object. The Swagger
 * annotations only describe each field for the generated API documentation.
 */
package com.lordeza.push.pojo.vo.umeng.android;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Digits;

@ApiModel
public class BaseAndroidPushReqVO {


    @ApiModelProperty(value = "【必填】业务编码，也可理解为业务作用",required = true, example = "【必填】例：dz_authcode" )
    private String busiCode;

    /**
     * A single String; the annotation gives the expected length of one Android token as 44
     * characters.
     */
    @ApiModelProperty(value = "【必填】android设备的设备号值,Android的device_token是44位字符串",required = true, example = "【必填】例：ApF1YZMxl4DJ0VPKCLiMWkc-eeJNWtjSZS7hPlJh8M7L" )
    private String deviceTokens;

    @ApiModelProperty(value = "【选填】android设备通知栏一级标题",required = true, example = "【选填】例：这是一级标题" )
    private String ticker;

    @ApiModelProperty(value = "【必填】android设备通知栏二级标题",required = true, example = "【必填】例：这是二级标题" )
    private String title;

    @ApiModelProperty(value = "【必填】android设备通知栏显示的正文消息",required = true, example = "【必填】例：android设备通知栏显示的正文消息" )
    private String text;

    @ApiModelProperty(value = "【选填】此条消息应在各自业务方展现自定义风格",required = true, example = "【选填】此条消息应在各自业务方展现自定义风格" )
    private String busiStyle;

    @ApiModelProperty(value = "【选填】用户ID",required = true, example = "【选填】用户的ID" )
    private String userId;

    /**
     * Digits(integer = 1, fraction = 0) allows at most one integer digit, so -9 through 9 pass
     * validation and 10 fails; per the annotation, 0 means patient and 1 means doctor.
     */
    @ApiModelProperty(value = "【必填】这是用户身份标识如医生或患者，0=患者  1=医生",required = true, example = "【必填】例：0=患者  1=医生  " )
    @Digits(integer = 1, fraction = 0)
    private short userType;

    /**
     * The only field in this class without required = true, so the API docs list it as optional.
     */
    @ApiModelProperty(value = "【选填】用户自定义内容，可以为字符串或者JSON格式",  example = "【选填】例：用户自定义内容，可以为字符串或者JSON格式 " )
    private String custom;


    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public short getUserType() {
        return userType;
    }

    public void setUserType(short userType) {
        this.userType = userType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceTokens() {
        return deviceTokens;
    }

    public void setDeviceTokens(String deviceTokens) {
        this.deviceTokens = deviceTokens;
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public String getBusiStyle() {
        return busiStyle;
    }

    public void setBusiStyle(String busiStyle) {
        this.busiStyle = busiStyle;
    }
}
