/*
 * Android listcast request: the unicast fields plus a nested policy object holding send time,
 * expiry, rate limit and dedup key.
 */
package com.lordeza.push.pojo.vo.umeng.android;

import io.swagger.annotations.ApiModelProperty;

public class AndroidListcastReqVO extends AndroidUnicastReqVO {

    @ApiModelProperty
    private UmPolicyVo policy;

    public UmPolicyVo getPolicy() {
        return policy;
    }

    public void setPolicy(UmPolicyVo policy) {
        this.policy = policy;
    }
}
