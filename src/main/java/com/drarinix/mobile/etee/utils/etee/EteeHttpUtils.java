/*
 * Turns an API parameter object into request data by reading its fields through reflection. The
 * same encoded name=value pairs become a query string after the target for GET, or a UTF-8 form
 * body for POST.
 */
package com.drarinix.mobile.etee.utils.etee;

import com.drarinix.mobile.etee.network.api.IAPIParam;
import com.drarinix.mobile.etee.utils.NullCheckUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 请求参数编码工具
 * 参数为param声明的非空字段，与EteeOauthUtils签名的字段相同
 */
public class EteeHttpUtils
{
    /**
     * GET方式的请求路径
     * @param param
     * @return 目标地址，有参数时加上"?"和查询字符串
     */
    public static String getGetString(IAPIParam param)
    {
        String query = getQuery(param);
        // An empty query leaves the target bare, with no trailing "?".
        return query.length() == 0 ? param.getTarget() : param.getTarget() + "?" + query;
    }

    /**
     * POST方式的请求数据
     * @param param
     * @return application/x-www-form-urlencoded格式(UTF-8)
     */
    public static byte[] getPostBytes(IAPIParam param)
    {
        return getQuery(param).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 非空字段编码为name=value&name=value
     */
    private static String getQuery(IAPIParam param)
    {
        StringBuilder sb = new StringBuilder();
        // Only fields declared in the parameter's own class are read; inherited fields are not.
        for (Field f : param.getClass().getDeclaredFields())
        {
            f.setAccessible(true);
            try
            {
                Object value = f.get(param);
                if (NullCheckUtils.isNotNull(value))
                {
                    if (sb.length() > 0)
                    {
                        sb.append('&');
                    }
                    // URLEncoder writes a space as "+" and other unsafe characters as %XX, so a
                    // field city holding "a b" gives "city=a+b".
                    sb.append(URLEncoder.encode(f.getName(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
                }
            }
            catch (IllegalAccessException | UnsupportedEncodingException e)
            {
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }
}
