/*
 * Stand-in for Netroid's com.duowan.mobile.netroid.stack.HttpStack (Netroid is served by no registry).
 */
package com.duowan.mobile.netroid.stack;

import com.duowan.mobile.netroid.AuthFailureError;
import com.duowan.mobile.netroid.Request;

import java.io.IOException;
import java.net.HttpURLConnection;

public interface HttpStack {
    /** Sends the request and returns the connection, its response ready to be read. */
    HttpURLConnection performRequest(Request<?> request) throws IOException, AuthFailureError;
}
