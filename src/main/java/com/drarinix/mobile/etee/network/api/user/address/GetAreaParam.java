/*
 * Parameter object with no fields, whose getTarget returns the fixed path api/districts.
 */
package com.drarinix.mobile.etee.network.api.user.address;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class GetAreaParam implements IAPIParam {
    @Override
    public String getTarget() {
        return "api/districts";
    }

    public GetAreaParam() {
    }
}
