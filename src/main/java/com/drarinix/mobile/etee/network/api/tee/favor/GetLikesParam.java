/*
 * Bundles a user id, a page number, a page size and an int is_custom value for the
 * api/oauth1/likes target, all set once by the constructor.
 */
package com.drarinix.mobile.etee.network.api.tee.favor;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class GetLikesParam implements IAPIParam {
    @Override
    public String getTarget() {
        return "api/oauth1/likes";
    }

    String user_id;
    int page_number;
    int page_size;
    int is_custom;

    public GetLikesParam(String user_id, int page_number, int page_size, int is_custom) {
        this.user_id = user_id;
        this.page_number = page_number;
        this.page_size = page_size;
        this.is_custom = is_custom;
    }
}
