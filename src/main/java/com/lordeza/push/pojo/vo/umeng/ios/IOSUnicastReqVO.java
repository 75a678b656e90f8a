/*
 * iOS unicast request: the shared iOS base fields plus a string-to-string extras map whose keys,
 * per the annotation, must not be d or p.
 */
package com.lordeza.push.pojo.vo.umeng.ios;

import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

public class IOSUnicastReqVO extends BaseIOSPushReqVO {

    @ApiModelProperty(value = "【自定义参数】:Map<String, Object>    key-value数据结构，key不可以是\"d\",\"p\"", required = false, example = "【可选】例：Map类型")
    private Map<String, String> extra;

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }
}
