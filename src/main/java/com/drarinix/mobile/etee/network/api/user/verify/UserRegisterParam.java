/*
 * Pairs a user_id value with a password for api/oauth1/register. Unlike UserLoginParam, it keys
 * the credentials by user_id rather than by mobile number.
 */
package com.drarinix.mobile.etee.network.api.user.verify;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class UserRegisterParam implements IAPIParam {
    @Override
    public String getTarget() {
        return "api/oauth1/register";
    }

    String user_id;
    String password;

    public UserRegisterParam(String user_id, String password) {
        this.user_id = user_id;
        this.password = password;
    }
}
