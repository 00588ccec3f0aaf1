/*
 * Parameter object with no fields, whose getTarget returns the fixed path api/qiniu_token.
 */
package com.drarinix.mobile.etee.network.api.user.verify;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class QiniuTokenParam implements IAPIParam {
    @Override
    public String getTarget() {
        return "api/qiniu_token";
    }

    public QiniuTokenParam() {
    }
}
