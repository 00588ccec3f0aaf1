/*
 * Stand-in for Netroid's com.duowan.mobile.netroid.Response (Netroid is served by no registry):
 * the parsed result of a request, or its error.
 */
package com.duowan.mobile.netroid;

public class Response<T> {
    public final T result;
    public final NetroidError error;

    private Response(T result, NetroidError error) {
        this.result = result;
        this.error = error;
    }

    public static <T> Response<T> success(T result) {
        return new Response<T>(result, null);
    }

    public static <T> Response<T> error(NetroidError error) {
        return new Response<T>(null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
