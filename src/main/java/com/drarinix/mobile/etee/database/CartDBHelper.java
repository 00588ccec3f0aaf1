/*
 * Wraps ActiveAndroid queries on the EteeCart table. It reads all rows, checks or updates the row
 * that matches a product id, color and size, counts custom rows, and deletes one row or all rows.
 * Because matching uses those three columns together, they act as the identity of a cart line.
 */
package com.drarinix.mobile.etee.database;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.drarinix.mobile.etee.entity.EteeCart;
import com.drarinix.mobile.etee.utils.NullCheckUtils;

import java.util.List;

/**
 * 购物车数据存储的数据库管理
 *
 */
public class CartDBHelper {
    /**
     * 获取所有数据
     * @return
     */
    public static List<EteeCart> getList() {
        return new Select().from(EteeCart.class).execute();
    }

    /**
     * 是否已存在该数据
     * @param eteeCart
     * @return
     */
    public static boolean isExistData(EteeCart eteeCart) {
        return new Select().from(EteeCart.class)
                .where("productId = ? and color = ? and size = ?",
                        eteeCart.productId, eteeCart.color, eteeCart.size).
                exists();
    }

    /**
     * 增加购物车数量
     * @param eteeCart
     * @param cartCount
     */
    public static void addCartCount(EteeCart eteeCart, int cartCount) {
        // Matches as isExistData does. When no row matches, nothing is saved.
        EteeCart savedCart = new Select().from(EteeCart.class)
                .where("productId = ? and color = ? and size = ?",
                        eteeCart.productId, eteeCart.color, eteeCart.size).executeSingle();
        if (NullCheckUtils.isNotNull(savedCart)) {
            //累加数量，上限 999
            savedCart.count += cartCount;
            // For example, a stored count of 995 plus 10 gives 1005, which is saved as 999.
            if (savedCart.count > 999)
                savedCart.count = 999;
            savedCart.save();
        }
    }

    /**
     * 获取定制商品数量
     * @return
     */
    public static int getCustomCount() {
        return new Select().from(EteeCart.class).where("isCustom = ?", true).count();
    }

    /**
     * 根据数据删除该条数据
     * @param eteeCart
     */
    public static void deleteItem(EteeCart eteeCart) {
        // Deletes through the model instance itself rather than by matching productId, color and
        // size.
        eteeCart.delete();
    }

    /**
     * 删除所有数据
     */
    public static void clear() {
        new Delete().from(EteeCart.class).execute();
    }
}
