/*
 * Pairs a mobile number with a code for api/reset_password/code. GetResetVerifyParam returns the
 * same path but has no code field.
 */
package com.drarinix.mobile.etee.network.api.user.verify;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class CheckSetVerifyParam implements IAPIParam {
    @Override
    public String getTarget() {
        return "api/reset_password/code";
    }

    String mobile;
    String code;

    public CheckSetVerifyParam(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
}
