/*
 * Parameter object with no fields, whose only behavior is getTarget returning the fixed path
 * api/custom_basic_info.
 */
package com.drarinix.mobile.etee.network.api.tee.custom;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class GetCustomInfoParam implements IAPIParam {
    @Override
    public String getTarget() {
        return "api/custom_basic_info";
    }

    public GetCustomInfoParam() {
    }
}
