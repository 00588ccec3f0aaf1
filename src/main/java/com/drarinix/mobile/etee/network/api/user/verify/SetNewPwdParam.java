/*
 * Pairs a user id with a password for api/oauth1/reset_password; the constructor stores both
 * strings exactly as passed.
 */
package com.drarinix.mobile.etee.network.api.user.verify;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class SetNewPwdParam  implements IAPIParam{
    @Override
    public String getTarget() {
        return "api/oauth1/reset_password";
    }


    String user_id;
    String password;

    public SetNewPwdParam(String user_id, String password) {
        this.user_id = user_id;
        this.password = password;
    }
}
