/*
 * Holds the same fields as AddUserAddressParam and targets the same api/oauth1/address path, with
 * address_id added as the last field and the last constructor argument.
 */
package com.drarinix.mobile.etee.network.api.user.address;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class EditUserAddressParam  implements IAPIParam {


    @Override
    public String getTarget() {
        return "api/oauth1/address";
    }

    String user_id;
    int province_id;
    int city_id;
    int district_id;
    String detail;
    String name;
    String mobile;
    /**
     * AddUserAddressParam lacks only this field, so it is the one value that distinguishes the two
     * requests sent to the same path.
     */
    String address_id;


    public EditUserAddressParam(String user_id, int province_id, int city_id, int district_id, String detail, String name, String mobile, String address_id) {
        this.user_id = user_id;
        this.province_id = province_id;
        this.city_id = city_id;
        this.district_id = district_id;
        this.detail = detail;
        this.name = name;
        this.mobile = mobile;
        this.address_id = address_id;
    }
}
