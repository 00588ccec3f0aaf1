/*
 * Holds only a mobile number for api/reset_password/code. It shares that path with
 * CheckSetVerifyParam, which adds a code field.
 */
package com.drarinix.mobile.etee.network.api.user.verify;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class GetResetVerifyParam implements IAPIParam {
    @Override
    public String getTarget() {
        return "api/reset_password/code";
    }

    String mobile;

    public GetResetVerifyParam(String mobile) {
        this.mobile = mobile;
    }
}
