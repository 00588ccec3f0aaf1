/*
 * Holds only a mobile number for the api/get_validate_code target, set once in the constructor.
 */
package com.drarinix.mobile.etee.network.api.user.verify;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class GetVerifyCodeParam implements IAPIParam {
    @Override
    public String getTarget() {
        return "api/get_validate_code";
    }

    String mobile;

    public GetVerifyCodeParam(String mobile) {
        this.mobile = mobile;
    }
}
