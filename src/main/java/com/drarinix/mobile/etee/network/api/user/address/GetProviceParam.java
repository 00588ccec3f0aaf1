/*
 * Parameter object with no fields, whose getTarget returns the fixed path api/provinces; it holds
 * no filter values.
 */
package com.drarinix.mobile.etee.network.api.user.address;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class GetProviceParam  implements IAPIParam{
    @Override
    public String getTarget() {
        return "api/provinces";
    }

    public GetProviceParam() {
    }
}
