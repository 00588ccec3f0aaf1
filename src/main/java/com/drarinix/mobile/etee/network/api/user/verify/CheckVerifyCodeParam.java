/*
 * Pairs a mobile number with a code for the api/check_validate_code target. GetVerifyCodeParam
 * targets api/get_validate_code with the mobile number alone.
 */
package com.drarinix.mobile.etee.network.api.user.verify;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class CheckVerifyCodeParam implements IAPIParam {
    @Override
    public String getTarget() {
        return "api/check_validate_code";
    }

    String mobile;
    String code;

    public CheckVerifyCodeParam(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
}
