/*
 * Describes a paged lookup on api/oauth1/orders. It uses the same user id, page number and page
 * size fields as GetUserAddressParam, plus a status string.
 */
package com.drarinix.mobile.etee.network.api.user.order;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class GetUserOrderParam implements IAPIParam {
    @Override
    public String getTarget() {
        return "api/oauth1/orders";
    }

    String user_id;
    int page_number;
    int page_size;
    String status;

    public GetUserOrderParam(String user_id, int page_number, int page_size, String status) {
        this.user_id = user_id;
        this.page_number = page_number;
        this.page_size = page_size;
        this.status = status;
    }
}
