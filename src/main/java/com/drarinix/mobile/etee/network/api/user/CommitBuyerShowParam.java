/*
 * Holds a user id, an image URL and an alipay_account string for the api/oauth1/buyershow target,
 * all stored once by the constructor.
 */
package com.drarinix.mobile.etee.network.api.user;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class CommitBuyerShowParam implements IAPIParam {
    @Override
    public String getTarget() {
        return "api/oauth1/buyershow";
    }

    String user_id;
    String image_url;
    String alipay_account;

    public CommitBuyerShowParam(String user_id, String image_url, String alipay_account) {
        this.user_id = user_id;
        this.image_url = image_url;
        this.alipay_account = alipay_account;
    }
}
