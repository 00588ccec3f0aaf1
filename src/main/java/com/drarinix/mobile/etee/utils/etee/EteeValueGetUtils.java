package com.drarinix.mobile.etee.utils.etee;

import com.drarinix.mobile.etee.entity.EteeCart;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.utils.NullCheckUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Values worked out from the app's data.
 */
public class EteeValueGetUtils {

    /**
     * Where the Qiniu bucket serves uploaded files.
     */
    private static final String QINIU_DOMAIN = "http://img.qiniu.example/";

    /**
     * @return a new random file name for an upload, ending in ".png"
     */
    public static String getRandomPngName() {
        return UUID.randomUUID().toString().replace("-", "") + ".png";
    }

    /**
     * @return the URL of the file uploaded under key
     */
    public static String getQiniuUrl(String key) {
        return QINIU_DOMAIN + key;
    }

    /**
     * @return province, city, district and detail in one line
     */
    public static String getUserDetailAddress(Data.MessageAddress address) {
        return address.getProvince().getName() + address.getCity().getName()
                + address.getDistrict().getName() + address.getDetail();
    }

    /**
     * An order's address is a copy whose detail already holds the whole line (see
     * TeeCartPayActivity.createOrder).
     */
    public static String getUserDetailAddress(Data.MessageAddressEmbedded address) {
        return address.getDetail();
    }

    /**
     * @return how many design pictures of the custom rows have no uploaded URL yet (preview and
     *         print shape count apart)
     */
    public static int getUploadPicsCount(List<EteeCart> list) {
        int count = 0;
        for (EteeCart cart : list) {
            if (cart.isCustom) {
                count += (NullCheckUtils.isNotNull(cart.previewUrl) ? 0 : 1)
                        + (NullCheckUtils.isNotNull(cart.printShapeUrl) ? 0 : 1);
            }
        }
        return count;
    }

    /**
     * @return the attribute with code "color", or null
     */
    public static Data.MessageAttribute getColorMessageAttribute(List<Data.MessageAttribute> list) {
        return getMessageAttribute(list, "color");
    }

    /**
     * @return the attribute with code "size", or null
     */
    public static Data.MessageAttribute getSizeMessageAttribute(List<Data.MessageAttribute> list) {
        return getMessageAttribute(list, "size");
    }

    private static Data.MessageAttribute getMessageAttribute(List<Data.MessageAttribute> list, String code) {
        for (Data.MessageAttribute attribute : list) {
            if (code.equals(attribute.getCode())) {
                return attribute;
            }
        }
        return null;
    }

    /**
     * @return the preview pictures of the order's products, in order
     */
    public static List<String> getOrderPicsList(Data.MessageOrder order) {
        List<String> list = new ArrayList<String>();
        for (Data.MessageProductEmbedded product : order.getProductsList()) {
            list.add(product.getPreview());
        }
        return list;
    }
}
