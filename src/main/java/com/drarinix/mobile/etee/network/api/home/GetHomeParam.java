/*
 * Parameter object with no fields whose only role is to name the home data endpoint.
 */
package com.drarinix.mobile.etee.network.api.home;

import com.drarinix.mobile.etee.network.api.IAPIParam;

/**
 * 获取主页面数据
 */
public class GetHomeParam implements IAPIParam {

    public GetHomeParam() {
        super();
    }

    @Override
    public String getTarget() {
        return "api/home";
    }
}
