/*
 * Parameter object with no fields, whose getTarget returns the fixed path api/cities; it holds no
 * filter values.
 */
package com.drarinix.mobile.etee.network.api.user.address;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class GetCityParam implements IAPIParam {
    @Override
    public String getTarget() {
        return "api/cities";
    }

    public GetCityParam() {
    }
}
