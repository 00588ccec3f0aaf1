// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelbase.BaseReq (not the real library).
package com.tencent.mm.sdk.modelbase;

/**
 * A request the app sends to WeChat.
 */
public abstract class BaseReq {
    public abstract int getType();
}
