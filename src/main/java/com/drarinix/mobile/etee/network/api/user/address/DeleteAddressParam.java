/*
 * Names one address for the api/oauth1/address/delete target through a user id and an address id,
 * both kept as strings.
 */
package com.drarinix.mobile.etee.network.api.user.address;

import com.drarinix.mobile.etee.network.api.IAPIParam;

public class DeleteAddressParam implements IAPIParam {
    @Override
    public String getTarget() {
        return "api/oauth1/address/delete";
    }

    String user_id;
    String address_id;


    public DeleteAddressParam(String user_id, String address_id) {
        this.user_id = user_id;
        this.address_id = address_id;
    }
}
