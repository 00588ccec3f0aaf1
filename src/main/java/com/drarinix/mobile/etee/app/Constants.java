/*
 * Holds shared keys and codes as interface fields, which Java makes public, static and final. The
 * CACHE_ and FLAG_ strings are key names grouped by prefix, and the int groups hold request codes,
 * two delay values and upload types.
 */
package com.drarinix.mobile.etee.app;

public interface Constants {

    String CACHE_IS_FIRST_OPEN = "is_first_open_1";
    String CACHE_IS_OPEN_PUSH = "is_open_push";
    String CACHE_CLIENT = "client";

    String FLAG_Client = "client";
    String FLAG_PRODUCT_ID = "product_id";
    String FLAG_PIC = "pic";
    String FLAG_PICS = "pics";
    String FLAG_PRODUCT = "product";
    String FLAG_ADDRESS = "address";
    String FLAG_ACTIVITY_TITLE = "activity_title";
    String FLAG_ORDER = "order";
    String FLAG_TEE_STATUS = "tee_status";
    String FLAG_TEE_CATEGORY = "tee_category";
    String FLAG_URL = "url";
    String FLAG_ORDER_STATUS = "order_status";
    String FLAG_IS_CHOOSE_ADDRESS = "is_choose_address";
    String FLAG_IS_REFRESH_ACTIVITY = "is_refresh_activity";
    String FLAG_IS_PRODUCT_CLICK = "is_product_click";

    String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";

    int CHANGE_SECONDS = 3000;
    int LOCATION_TIME = 15000;

    /**
     * The request codes are all distinct, so a result handler can tell which request returned. The
     * value 1 sits apart from the 0x1001 to 0x1006 range.
     */
    int REQUEST_ADDRESS = 1;
    int REQUEST_CODE_GALLERY = 0x1001;
    int REQUEST_CODE_TAKE_PICTURE = 0x1002;
    int REQUEST_CODE_CROP_IMAGE = 0x1003;
    int REQUEST_CODE_MULTIPLE_GALLERY = 0x1004;
    int REQUEST_CODE_SINGLE_GALLERY = 0x1005;
    int REQUEST_CODE_REFRESH_ACTIVITY = 0x1006;

    int TYPE_UPLOAD_AVATAR = 0x10001;
    int TYPE_UPLOAD_BUYER_SHOW = 0x10002;

}
