package com.drarinix.mobile.etee.network.request;

import com.duowan.mobile.netroid.AuthFailureError;
import com.duowan.mobile.netroid.Listener;

/**
 * Eetva网络POST请求基类
 */
public class EteePostRequest extends EteeRequest
{
    /** 数据 **/
    private byte[] mBytes;

    /**
     * 构造方法
     * @param url url
     * @param bytes 数据
     * @param listener 回调
     */
    public EteePostRequest(String url, byte[] bytes, Listener<byte[]> listener)
    {
        super(Method.POST, url, listener);

        /** 数据 **/
        this.mBytes = bytes;
    }

    @Override
    public byte[] getBody() throws AuthFailureError
    {
    	return this.mBytes;
    }
}
