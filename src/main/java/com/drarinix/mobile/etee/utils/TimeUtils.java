package com.drarinix.mobile.etee.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Turns a server time in UTC ("2015-06-01T08:30:00" or "2015-06-01 08:30:00"; anything after
     * the seconds, such as fractions or a trailing "Z", is ignored) into local time in format.
     */
    public static String getTimeFromUTC(String utcTime, String format) throws ParseException {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new SimpleDateFormat(format, Locale.getDefault()).format(utc.parse(utcTime.replace('T', ' ')));
    }
}
