/*
 * Stand-in for Netroid's com.duowan.mobile.netroid.NetworkError (Netroid is served by no registry):
 * any other I/O failure while talking to the server.
 */
package com.duowan.mobile.netroid;

public class NetworkError extends NetroidError {
    public NetworkError(Throwable cause) {
        super(cause);
    }
}
