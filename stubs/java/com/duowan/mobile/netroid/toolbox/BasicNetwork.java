/*
 * Stand-in for Netroid's com.duowan.mobile.netroid.toolbox.BasicNetwork (Netroid is served by no
 * registry): performs a request through an HttpStack and classes its failures.
 */
package com.duowan.mobile.netroid.toolbox;

import com.duowan.mobile.netroid.AuthFailureError;
import com.duowan.mobile.netroid.Network;
import com.duowan.mobile.netroid.NetworkError;
import com.duowan.mobile.netroid.NetworkResponse;
import com.duowan.mobile.netroid.NetroidError;
import com.duowan.mobile.netroid.NoConnectionError;
import com.duowan.mobile.netroid.Request;
import com.duowan.mobile.netroid.ServerError;
import com.duowan.mobile.netroid.TimeoutError;
import com.duowan.mobile.netroid.stack.HttpStack;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class BasicNetwork implements Network {
    private final HttpStack mHttpStack;
    private final String mDefaultCharset;

    /** defaultCharset decodes bodies whose Content-Type names none. */
    public BasicNetwork(HttpStack httpStack, String defaultCharset) {
        mHttpStack = httpStack;
        mDefaultCharset = defaultCharset;
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws NetroidError {
        HttpURLConnection conn = null;
        try {
            conn = mHttpStack.performRequest(request);
            int status = conn.getResponseCode();
            if (status < 200 || status > 299) {
                String message = "HTTP " + status + " " + request.getUrl();
                throw status == 401 || status == 403 ? new AuthFailureError(message) : new ServerError(message);
            }
            byte[] data;
            InputStream in = conn.getInputStream();
            try {
                data = request.handleResponse(in, conn.getContentLengthLong());
            } finally {
                in.close();
            }
            String type = conn.getContentType();
            int i = type == null ? -1 : type.toLowerCase().indexOf("charset=");
            String charset = i < 0 ? mDefaultCharset : type.substring(i + 8).split(";")[0].trim().replace("\"", "");
            return new NetworkResponse(data, charset);
        } catch (SocketTimeoutException e) {
            throw new TimeoutError(e);
        } catch (UnknownHostException | ConnectException e) {
            throw new NoConnectionError(e);
        } catch (IOException e) {
            throw new NetworkError(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
