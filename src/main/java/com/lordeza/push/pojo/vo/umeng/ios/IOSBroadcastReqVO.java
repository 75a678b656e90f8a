/*
 * Standalone iOS broadcast request that does not extend the iOS base class. It carries an app code
 * naming the target client application, plus business code, title, subtitle, body, description,
 * display style and key-value extras. It has no device token or user fields. All fields are plain
 * properties, and none of them is checked here.
 */
package com.lordeza.push.pojo.vo.umeng.ios;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

@ApiModel
public class IOSBroadcastReqVO {

    /**
     * Code the push system assigns to identify which client app receives the broadcast, such as
     * one of the codes listed in the annotation example.
     */
    @ApiModelProperty(value = "【必填】，所属端应用,推送系统分配", required = true, example = "【必填】例： hytys  hytdz   ycpt ...")
    private String umAppCode;

    @ApiModelProperty(value = "【必填】，业务编码，也可理解为业务作用", required = true, example = "【必填】例：dz_authcode")
    private String busiCode;

    @ApiModelProperty(value = "【必填】，设备的通知标题",required = true, example = "【必填】例：这是标题")
    private String title;

    @ApiModelProperty(value = "【必填】，设备的通知的副标题",required = true, example = "【必填】例：这是副标题")
    private String subTitle;

    @ApiModelProperty(value = "【必填】，设备的通知的主体内容",required = true, example = "【必填】例：这是内容正文")
    private String body;

    @ApiModelProperty(value = "【选填】，建议填写，一段描述文字",required = true, example = "【必填】例：这是一段描述文字")
    private String description;

    @ApiModelProperty(value = "【选填】，此条消息应在各自业务方展现自定义风格",required = true, example = "【选填】业务方展现自定义风格")
    private String busiStyle;

    /**
     * The annotation reserves the keys d and p, but nothing in this class rejects them, so callers
     * must avoid them. Values are held as strings.
     */
    @ApiModelProperty(value = "【自定义参数】:Map<String, Object>    key-value数据结构，key不可以是\"d\",\"p\"", required = false, example = "【可选】例：Map类型" )
    private Map<String, String> extra;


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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBusiStyle() {
        return busiStyle;
    }

    public void setBusiStyle(String busiStyle) {
        this.busiStyle = busiStyle;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }
}
