// Stand-in for the Tencent XG push SDK's com.tencent.android.tpush.XGIOperateCallback (not the real library).
package com.tencent.android.tpush;

/**
 * Told on the main thread how a push registration went.
 */
public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
