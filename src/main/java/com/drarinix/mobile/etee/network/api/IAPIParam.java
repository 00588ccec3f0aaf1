package com.drarinix.mobile.etee.network.api;

/**
 * HTTP 请求参数
 */
public interface IAPIParam {
    /**
     * 获取请求目标地址
     *
     * @return Url 请求路径
     */
    public String getTarget();
}
