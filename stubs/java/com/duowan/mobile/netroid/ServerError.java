/*
 * Stand-in for Netroid's com.duowan.mobile.netroid.ServerError (Netroid is served by no registry):
 * the server answered with a status outside 2xx (other than 401 and 403).
 */
package com.duowan.mobile.netroid;

public class ServerError extends NetroidError {
    public ServerError(String message) {
        super(message);
    }
}
