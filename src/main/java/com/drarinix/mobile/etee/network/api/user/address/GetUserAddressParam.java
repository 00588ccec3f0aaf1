/*
 * Describes a paged lookup on api/oauth1/addresses. The constructor stores the user id, page
 * number and page size as given, without checking them.
 */
package com.drarinix.mobile.etee.network.api.user.address;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class GetUserAddressParam implements IAPIParam {
    @Override
    public String getTarget() {
        return "api/oauth1/addresses";
    }

    String user_id;
    int page_number;
    int page_size;

    public GetUserAddressParam(String user_id, int page_number, int page_size) {
        this.user_id = user_id;
        this.page_number = page_number;
        this.page_size = page_size;
    }
}
