package com.drarinix.mobile.etee.entity;

/**
 * The ids of a chosen province, city and area (district), as SelectAreaWindow's wheels set them.
 */
public class EteeArea {

    private int provinceId;
    private int cityId;
    private int areaId;

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }
}
