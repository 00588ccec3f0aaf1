/*
 * Carries a user id and a product id for the api/oauth1/like target. TeeUnLikeParam has the same
 * fields and differs only in its path.
 */
package com.drarinix.mobile.etee.network.api.tee.favor;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class TeeLikeParam implements IAPIParam {
    @Override
    public String getTarget() {
        return "api/oauth1/like";
    }

    String user_id;
    String product_id;

    public TeeLikeParam(String user_id, String product_id) {
        this.user_id = user_id;
        this.product_id = product_id;
    }
}
