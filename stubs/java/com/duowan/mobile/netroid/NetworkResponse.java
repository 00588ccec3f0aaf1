/*
 * Stand-in for Netroid's com.duowan.mobile.netroid.NetworkResponse (Netroid is served by no registry):
 * body and charset of a 2xx answer.
 */
package com.duowan.mobile.netroid;

public class NetworkResponse {
    public final byte[] data;
    /** From the Content-Type header, else the charset given to BasicNetwork. */
    public final String charset;

    public NetworkResponse(byte[] data, String charset) {
        this.data = data;
        this.charset = charset;
    }
}
