/*
 * Stand-in for Netroid's com.duowan.mobile.netroid.AuthFailureError (Netroid is served by no registry):
 * the server answered 401 or 403.
 */
package com.duowan.mobile.netroid;

public class AuthFailureError extends NetroidError {
    public AuthFailureError(String message) {
        super(message);
    }
}
