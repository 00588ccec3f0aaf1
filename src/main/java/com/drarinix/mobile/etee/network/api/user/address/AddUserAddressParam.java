/*
 * Collects a new address for the api/oauth1/address target: the user id, three int region ids, a
 * free-text detail line, and a contact name and mobile number.
 */
package com.drarinix.mobile.etee.network.api.user.address;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class AddUserAddressParam implements IAPIParam {
    @Override
    public String getTarget() {
        return "api/oauth1/address";
    }

    String user_id;
    /**
     * The constructor stores any int in these region fields, including zero or negative values,
     * without range checks.
     */
    int province_id;
    int city_id;
    int district_id;
    String detail;
    String name;
    String mobile;

    public AddUserAddressParam(String user_id, int province_id, int city_id, int district_id,String detail, String name, String mobile){
        this.user_id = user_id;
        this.province_id = province_id;
        this.city_id = city_id;
        this.district_id = district_id;
        this.detail = detail;
        this.name = name;
        this.mobile = mobile;
    }
}
