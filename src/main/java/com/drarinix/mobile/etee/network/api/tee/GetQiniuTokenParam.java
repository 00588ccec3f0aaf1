/*
 * Carries no fields; it only names the endpoint path used to request an upload token.
 */
package com.drarinix.mobile.etee.network.api.tee;

import com.drarinix.mobile.etee.network.api.IAPIParam;

/**
 * 获取七牛上传 token
 */
public class GetQiniuTokenParam implements IAPIParam {

    public GetQiniuTokenParam() {
        super();
    }

    @Override
    public String getTarget() {
        return "api/qiniu_token";
    }
}
