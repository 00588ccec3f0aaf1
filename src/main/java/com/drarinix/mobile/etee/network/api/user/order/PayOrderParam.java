/*
 * Wraps one data string for the api/oauth1/order target; the constructor stores it exactly as
 * passed.
 */
package com.drarinix.mobile.etee.network.api.user.order;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class PayOrderParam  implements IAPIParam{
    @Override
    public String getTarget() {
        return "api/oauth1/order";
    }

    String data;

    public PayOrderParam(String data) {
        this.data = data;
    }
}
