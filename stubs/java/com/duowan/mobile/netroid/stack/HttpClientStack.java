/*
 * Stand-in for Netroid's com.duowan.mobile.netroid.stack.HttpClientStack (Netroid is served by no
 * registry): only chosen below SDK 9; it sends through HurlStack.
 */
package com.duowan.mobile.netroid.stack;

public class HttpClientStack extends HurlStack {
    public HttpClientStack(String userAgent) {
        super(userAgent, null);
    }
}
