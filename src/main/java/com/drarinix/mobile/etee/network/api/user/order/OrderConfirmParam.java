/*
 * Carries a single order number string for the api/oauth1/order/confirm target, set once in the
 * constructor.
 */
package com.drarinix.mobile.etee.network.api.user.order;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class OrderConfirmParam implements IAPIParam {
    @Override
    public String getTarget() {
        return "api/oauth1/order/confirm";
    }

    String number;
    public OrderConfirmParam(String number) {
        this.number = number;
    }
}
