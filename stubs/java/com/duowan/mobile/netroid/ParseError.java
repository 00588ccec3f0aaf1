/*
 * Stand-in for Netroid's com.duowan.mobile.netroid.ParseError (Netroid is served by no registry):
 * the response could not be turned into the result of the request.
 */
package com.duowan.mobile.netroid;

public class ParseError extends NetroidError {
    public ParseError() {
    }

    public ParseError(Throwable cause) {
        super(cause);
    }
}
