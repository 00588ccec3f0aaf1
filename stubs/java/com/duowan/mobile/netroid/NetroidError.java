/*
 * Stand-in for Netroid's com.duowan.mobile.netroid.NetroidError (Netroid is served by no registry):
 * the base of every error a request reports.
 */
package com.duowan.mobile.netroid;

public class NetroidError extends Exception {
    public NetroidError() {
    }

    public NetroidError(String message) {
        super(message);
    }

    public NetroidError(Throwable cause) {
        super(cause);
    }
}
