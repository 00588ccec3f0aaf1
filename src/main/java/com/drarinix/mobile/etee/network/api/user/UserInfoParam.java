/*
 * Carries only a user id for api/oauth1/user_info, the path UserAvatarParam shares while adding an
 * avatar field.
 */
package com.drarinix.mobile.etee.network.api.user;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class UserInfoParam implements IAPIParam {
    @Override
    public String getTarget() {
        return "api/oauth1/user_info";
    }

    String user_id;

    public UserInfoParam(String user_id) {
        this.user_id = user_id;
    }
}
