/*
 * Request parameters for the version endpoint, carrying a type string set at construction.
 */
package com.drarinix.mobile.etee.network.api;

public class VersionParam implements IAPIParam {
    String typ;

    @Override
    public String getTarget() {
        return "api/version";
    }

    public VersionParam(String type) {
        this.typ = type;
    }
}
