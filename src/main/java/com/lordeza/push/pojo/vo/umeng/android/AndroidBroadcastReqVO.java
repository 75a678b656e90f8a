/*
 * Android broadcast request reusing every unicast field unchanged, adding none.
 */
package com.lordeza.push.pojo.vo.umeng.android;

public class AndroidBroadcastReqVO extends AndroidUnicastReqVO {
}
