// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelbase.BaseResp (not the real library).
package com.tencent.mm.sdk.modelbase;

/**
 * WeChat's answer to a request: an error code from ErrCode and its text.
 */
public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public abstract int getType();

    /**
     * Whether the answer is complete enough to act on.
     */
    public boolean checkArgs() {
        return getType() > 0;
    }
}
