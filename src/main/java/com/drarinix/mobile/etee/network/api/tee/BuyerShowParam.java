/*
 * Request parameters for paged buyer shows. It holds the page number and page size given to the
 * constructor and targets the buyer show endpoint.
 */
package com.drarinix.mobile.etee.network.api.tee;

import com.drarinix.mobile.etee.network.api.IAPIParam;

/**
 * 获取买家秀
 */
public class BuyerShowParam implements IAPIParam {
    int page_number;
    int page_size;

    /**
     * @param page_number 页码
     * @param page_size   每页数据数量
     */
    public BuyerShowParam(int page_number, int page_size) {
        this.page_number = page_number;
        this.page_size = page_size;
    }

    @Override
    public String getTarget() {
        return "api/buyershows";
    }
}
