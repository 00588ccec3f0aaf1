/*
 * Holds the same user and product fields as TeeLikeParam, so only the target path,
 * api/oauth1/like/delete, tells the two requests apart.
 */
package com.drarinix.mobile.etee.network.api.tee.favor;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class TeeUnLikeParam implements IAPIParam {
    @Override
    public String getTarget() {
        return "api/oauth1/like/delete";
    }

    String user_id;
    String product_id;

    public TeeUnLikeParam(String user_id, String product_id) {
        this.user_id = user_id;
        this.product_id = product_id;
    }
}
