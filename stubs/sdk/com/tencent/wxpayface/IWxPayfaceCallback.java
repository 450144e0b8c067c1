// Stand-in for the WeChat face-pay device SDK's com.tencent.wxpayface.IWxPayfaceCallback.
package com.tencent.wxpayface;

import java.util.Map;

/**
 * Receives the answer of one WxPayFace call. Declared as Map&lt;Object, Object&gt;, which Kotlin sees as
 * (Mutable)Map&lt;Any!, Any!&gt;!: an override may take it as Map or MutableMap, of Any or Any?.
 */
public abstract class IWxPayfaceCallback {
    public abstract void response(Map<Object, Object> info);
}
