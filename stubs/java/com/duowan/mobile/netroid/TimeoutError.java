/*
 * Stand-in for Netroid's com.duowan.mobile.netroid.TimeoutError (Netroid is served by no registry):
 * connecting or reading timed out.
 */
package com.duowan.mobile.netroid;

public class TimeoutError extends NetroidError {
    public TimeoutError(Throwable cause) {
        super(cause);
    }
}
