/*
 * Android unicast request built on the shared Android base fields. It adds free-form key-value
 * extras and a message description, and the broadcast and listcast requests inherit both.
 */
package com.lordeza.push.pojo.vo.umeng.android;

import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

public class AndroidUnicastReqVO extends BaseAndroidPushReqVO {


    /**
     * Keys and values are both strings, and the map stays null until it is set.
     */
    @ApiModelProperty(value = "【自定义参数】:Map<String, Object>    key-value数据结构", required = false, example = "【可选】例：Map类型" )
    private Map<String, String> extra;

    @ApiModelProperty(value = "【可选】，发送消息描述，建议填写。",example = "【可选】，发送消息描述，建议填写。")
    private String description;

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


}
