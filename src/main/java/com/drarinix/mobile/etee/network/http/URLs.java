/*
 * Holds the API base address and the endpoint URLs built from it, plus two helpers that inspect
 * URL strings.
 */
package com.drarinix.mobile.etee.network.http;

import java.io.File;

/**
 * 网址集合
 */
public class URLs
{
    /**
     * API网址
     */
    public static final String DOMAIN = "https://api.appservice.example/";
    public static final String LOGIN = DOMAIN + "api/login";
    public static final String REGISTER = DOMAIN + "api/oauth1/register";



    public static boolean isURL(String str)
    {
        str = str.toLowerCase();
        if (str.startsWith("http://") || str.startsWith("https://"))
            return true;
        return false;
    }

    /**
     * 通过URL获得apk名称
     *
     * @param url
     * @return
     */
    public static String getApkName(String url) {
        int posi = url.lastIndexOf(File.separator);
        return (posi != -1) ? url.substring(posi + 1) : url;
    }
}
