package com.drarinix.mobile.etee.network.api.tee;

import com.drarinix.mobile.etee.network.api.IAPIParam;

/**
 * 获取T恤商品列表
 */
public class GetTeeProductParam implements IAPIParam {
    /**
     * is_custom is an int, not a boolean. All values are stored unchecked, so null strings pass
     * through.
     */
    String user_id;
    int is_custom;
    String category;
    String status;
    int page_number;
    int page_size;

    /**
     * @param user_id     用户id
     * @param is_custom   是否定制
     * @param category    分类
     * @param status      状态
     * @param page_number 页码
     * @param page_size   每页数据数量
     */
    public GetTeeProductParam(String user_id, int is_custom, String category, String status, int page_number, int page_size) {
        this.user_id = user_id;
        this.is_custom = is_custom;
        this.category = category;
        this.status = status;
        this.page_number = page_number;
        this.page_size = page_size;
    }

    @Override
    public String getTarget() {
        return "api/products";
    }
}
