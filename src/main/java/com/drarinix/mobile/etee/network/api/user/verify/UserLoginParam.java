/*
 * Pairs a mobile number with a password for the api/login target; both strings are stored exactly
 * as passed to the constructor.
 */
package com.drarinix.mobile.etee.network.api.user.verify;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class UserLoginParam implements IAPIParam {
    @Override
    public String getTarget() {
        return "api/login";
    }


    String mobile;
    String password;

    public UserLoginParam(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }
}
