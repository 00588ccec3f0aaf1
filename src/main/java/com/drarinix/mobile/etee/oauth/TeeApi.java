/*
 * Points Scribe's OAuth 1.0a flow at the app's server. Each endpoint is URLs.DOMAIN followed by a
 * fixed path, so DOMAIN has to end with a slash.
 */
package com.drarinix.mobile.etee.oauth;

import com.drarinix.mobile.etee.network.http.URLs;

import org.scribe.builder.api.DefaultApi10a;
import org.scribe.model.Token;

/**
 * Eetva的OAuth 1.0a接口(HMAC-SHA1签名，签名放在Authorization头中)
 */
public class TeeApi extends DefaultApi10a
{
    @Override
    public String getRequestTokenEndpoint()
    {
        return URLs.DOMAIN + "oauth/request_token";
    }

    @Override
    public String getAccessTokenEndpoint()
    {
        return URLs.DOMAIN + "oauth/access_token";
    }

    @Override
    public String getAuthorizationUrl(Token requestToken)
    {
        // The user is sent here with the request token from the first step, which is appended as
        // it stands.
        return URLs.DOMAIN + "oauth/authorize?oauth_token=" + requestToken.getToken();
    }
}
