package com.drarinix.mobile.etee.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AmountUtils {

    /**
     * Yuan to fen, computed exactly: "12.5" gives "1250". A fraction of a fen is rounded half up.
     */
    public static String changeY2F(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }
}
