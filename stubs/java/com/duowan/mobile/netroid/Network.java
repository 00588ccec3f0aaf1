/*
 * Stand-in for Netroid's com.duowan.mobile.netroid.Network (Netroid is served by no registry).
 */
package com.duowan.mobile.netroid;

public interface Network {
    /** Performs the request on the calling thread; a non-2xx answer or I/O failure is thrown. */
    NetworkResponse performRequest(Request<?> request) throws NetroidError;
}
