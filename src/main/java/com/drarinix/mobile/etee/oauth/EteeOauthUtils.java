/*
 * Produces an OAuth 1.0 Authorization header for an API call using the Scribe library. It builds a
 * service from the client's key and secret and wraps the access token pair. It then signs a
 * request whose URL is DOMAIN plus the parameter's target and whose body parameters are the
 * non-null fields of the parameter object. The header that Scribe wrote during signing is
 * returned.
 */
package com.drarinix.mobile.etee.oauth;

import com.drarinix.mobile.etee.network.api.IAPIParam;
import com.drarinix.mobile.etee.network.http.URLs;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.utils.NullCheckUtils;

import java.lang.reflect.Field;

import org.scribe.builder.ServiceBuilder;
import org.scribe.model.OAuthRequest;
import org.scribe.model.Token;
import org.scribe.model.Verb;
import org.scribe.oauth.OAuthService;

public class EteeOauthUtils {

    /**
	 * 获得认证信息
	 * @param client 客户端信息(为null则返回空字符串)
	 * @param verb 请求类型
	 * @param param 发送信息
	 * @return
	 */
	public static String getOauthHeader(Data.MessageClient client, Verb verb, IAPIParam param) {
        // A null client skips signing entirely.
        if (NullCheckUtils.isNotNull(client))
        {
            OAuthService service = new ServiceBuilder()
                    .provider(TeeApi.class)
                    .apiKey(client.getClientKey())
                    .apiSecret(client.getClientSecret())
                    .build();

            Token token = new Token(client.getAccessToken(), client.getAccessTokenSecret());

            OAuthRequest request = new OAuthRequest(verb, URLs.DOMAIN + param.getTarget());

            //非空的字段都作为body参数参与签名
            for (Field f : param.getClass().getDeclaredFields()) {
                // getDeclaredFields lists only the fields declared on the concrete class, not
                // inherited ones. setAccessible lets private fields be read.
                f.setAccessible(true);
                try
                {
                    if (NullCheckUtils.isNotNull(f.get(param)))
                    {
                        request.addBodyParameter(f.getName(), String.valueOf(f.get(param)));
                    }

                } catch (IllegalArgumentException e) {
                    // A field that cannot be read is logged and left out of the signature, and the
                    // loop moves on to the next field.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            service.signRequest(token, request);
            // signRequest puts the signature in the Authorization header, and the value is read
            // back here.
            return request.getHeaders().get("Authorization");

        }
        else
        {
            return "";
        }
	}
}
