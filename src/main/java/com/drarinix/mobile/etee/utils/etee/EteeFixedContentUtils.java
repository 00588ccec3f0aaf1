package com.drarinix.mobile.etee.utils.etee;

import java.util.Arrays;
import java.util.List;

/**
 * Fixed choices offered by the app.
 */
public class EteeFixedContentUtils {

    /**
     * @return the text colours of the design screen's colour strip, as Color.parseColor strings
     */
    public static List<String> getMakeTeeTextColors() {
        return Arrays.asList("#000000", "#FFFFFF", "#E60012", "#FF8C00", "#FFD700", "#009944",
                "#0068B7", "#920783");
    }
}
