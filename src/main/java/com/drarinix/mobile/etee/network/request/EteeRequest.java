package com.drarinix.mobile.etee.network.request;

import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.NetworkResponse;
import com.duowan.mobile.netroid.Request;
import com.duowan.mobile.netroid.Response;

/**
 * Eetva网络请求基类，结果为响应体的字节
 */
public class EteeRequest extends Request<byte[]>
{
    /**
     * 构造方法(GET)
     * @param url url
     * @param listener 回调
     */
    public EteeRequest(String url, Listener<byte[]> listener)
    {
        this(Method.GET, url, listener);
    }

    /**
     * 构造方法
     * @param method 请求方式
     * @param url url
     * @param listener 回调
     */
    public EteeRequest(int method, String url, Listener<byte[]> listener)
    {
        super(method, url, listener);
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response)
    {
        return Response.success(response.data);
    }
}
