/*
 * Stand-in for Netroid's com.duowan.mobile.netroid.NoConnectionError (Netroid is served by no registry):
 * the host could not be resolved or reached. Not a NetworkError, so the app can tell them apart.
 */
package com.duowan.mobile.netroid;

public class NoConnectionError extends NetroidError {
    public NoConnectionError(Throwable cause) {
        super(cause);
    }
}
