/*
 * Pairs a user id with an avatar value for api/oauth1/user_info, the same path UserInfoParam uses;
 * the avatar field is what sets the two apart.
 */
package com.drarinix.mobile.etee.network.api.user;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class UserAvatarParam implements IAPIParam {
    @Override
    public String getTarget() {
        return "api/oauth1/user_info";
    }

    String user_id;
    String avatar;

    public UserAvatarParam(String user_id, String avatar) {
        this.user_id = user_id;
        this.avatar = avatar;
    }
}
