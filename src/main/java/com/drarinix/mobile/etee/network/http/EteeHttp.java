/*
 * Wraps one Netroid request queue that every API call in the app goes through. init must run once
 * before any other method: it picks the HTTP stack, attaches a disk cache and starts the queue,
 * and a second call throws. The GET and POST helpers build a URL from URLs.DOMAIN plus the
 * parameter object's query string or target. They can add an OAuth Authorization header signed by
 * EteeOauthUtils, then tag the request with its URL and queue it, and results come back through
 * the listener. cancel removes queued requests by that URL tag.
 */
package com.drarinix.mobile.etee.network.http;

import android.content.Context;
import android.os.Build;

import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.Network;
import com.duowan.mobile.netroid.RequestQueue;
import com.duowan.mobile.netroid.cache.DiskCache;
import com.duowan.mobile.netroid.request.FileDownloadRequest;
import com.duowan.mobile.netroid.request.StringRequest;
import com.duowan.mobile.netroid.stack.HttpClientStack;
import com.duowan.mobile.netroid.stack.HttpStack;
import com.duowan.mobile.netroid.stack.HurlStack;
import com.duowan.mobile.netroid.toolbox.BasicNetwork;
import com.duowan.mobile.netroid.toolbox.FileDownloader;
import com.drarinix.mobile.etee.app.EteeApplication;
import com.drarinix.mobile.etee.network.api.IAPIParam;
import com.drarinix.mobile.etee.network.request.EteePostRequest;
import com.drarinix.mobile.etee.network.request.EteeRequest;
import com.drarinix.mobile.etee.oauth.EteeOauthUtils;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.utils.LogUtils;
import com.drarinix.mobile.etee.utils.etee.EteeHttpUtils;

import java.io.File;

import org.scribe.model.Verb;

/**
 * Eetva网络连接工具类
 */
public class EteeHttp
{
    /**
     * 静态常量
     */
    public class Const
    {
        /**
         * User-Agent
         */
        public static final String USER_AGENT = "";
        /**
         * 文件缓存目录名称
         */
        public static final String HTTP_DISK_CACHE_DIR_NAME = "etee";
        /**
         * 最大文件缓存空间
         */
        public static final int HTTP_DISK_CACHE_SIZE = 50 * 1024 * 1024;
        /**
         * 最大内存缓存空间
         */
        public static final int HTTP_MEMORY_CACHE_SIZE = 2 * 1024 * 1024;
    }

    /**
     * Every method uses this field. It stays null until init runs, so calling a request method
     * before init fails with a NullPointerException on add.
     */
    private static RequestQueue mRequestQueue = null;

    /**
     * The constructor is private so the class is used only through its static methods.
     */
    private EteeHttp()
    {
    }

    /**
     * 初始化
     * @param ctx
     */
    public static void init(Context ctx)
    {
        //如果已初始化，则抛出异常
        if (mRequestQueue != null)
        {
            // This stops init from replacing a queue that has already started.
            throw new IllegalStateException("initialized");
        }

        HttpStack stack;
        // Android 2.3 and later get HurlStack, and older releases get the Apache HttpClient stack.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
        {
            stack = new HurlStack(EteeHttp.Const.USER_AGENT, null);
        }
        else
        {
            stack = new HttpClientStack(EteeHttp.Const.USER_AGENT);
        }

        // UTF-8 is the default charset for decoding responses.
        Network network = new BasicNetwork(stack, "UTF-8");

        /* 获取缓存目录及配置最大缓存 */
        mRequestQueue = new RequestQueue(network, 4, new DiskCache(new File(ctx.getCacheDir(), EteeHttp.Const.HTTP_DISK_CACHE_DIR_NAME), EteeHttp.Const.HTTP_DISK_CACHE_SIZE));

        // The queue has four network threads. Its disk cache sits in the app cache directory under
        // etee and is capped at HTTP_DISK_CACHE_SIZE, which is 50 * 1024 * 1024 = 52,428,800
        // bytes. start launches the dispatchers, and queued requests run after that.
        mRequestQueue.start();
    }

    /**
     * GET方式取得api接口字符串
     * @param param
     * @param listener
     */
    public static void getString(IAPIParam param, Listener<String> listener)
    {

        // The part after DOMAIN comes from EteeHttpUtils.getGetString for this parameter object.
        String url = URLs.DOMAIN + EteeHttpUtils.getGetString(param);
        /** GET方式取得结果  */
        StringRequest request = new StringRequest(url, listener);
        // The URL also serves as the tag, so cancel(url) removes every pending request made with
        // that same URL.
        request.setTag(url);

        LogUtils.e(EteeHttp.class, url);
        /* 进行网络请求 */
        mRequestQueue.add(request);
    }

    /**
     * GET方式取得字节返回
     * @param url
     * @param listener 回调
     */
    public static void get(String url, final Listener<byte[]> listener)
    {
        /** GET方式取得结果 **/

        EteeRequest request = new EteeRequest(url, listener);
        request.setTag(url);

        LogUtils.e(EteeHttp.class, url);
        /* 进行网络请求 */
        mRequestQueue.add(request);
    }

    /**
     * GET方式取得字节返回
     * @param param
     * @param listener 回调
     */
    public static void get(IAPIParam param, final Listener<byte[]> listener)
    {
        String url = URLs.DOMAIN + EteeHttpUtils.getGetString(param);
        /** GET方式取得结果 **/

        EteeRequest request = new EteeRequest(url, listener);
        request.setTag(url);

        LogUtils.e(EteeHttp.class, url);
        /* 进行网络请求 */
        mRequestQueue.add(request);
    }

    /**
     * GET方式取得字节返回(带oauth认证)
     * @param param
     * @param listener 回调
     */
    public static void oauthGet(IAPIParam param, final Listener<byte[]> listener)
    {
        String url = URLs.DOMAIN + EteeHttpUtils.getGetString(param);
        /** GET方式取得结果 **/

        EteeRequest request = new EteeRequest(url, listener);

        /** 增加oauth头信息 **/
        Data.MessageClient client = EteeApplication.getInstance().getClient();
        // The GET signature uses the client held by EteeApplication. When that client is null,
        // getOauthHeader's else branch supplies the header value in place of a signature.
        request.addHeader("Authorization", EteeOauthUtils.getOauthHeader(client, Verb.GET, param));

        request.setTag(url);

        LogUtils.e(EteeHttp.class, url);
        /* 进行网络请求 */
        mRequestQueue.add(request);
    }

    /**
     * Post送信(不带oauth认证)
     * @param param
     * @param listener 回调
     */
    public static void post(IAPIParam param, final Listener<byte[]> listener)
    {
        // A POST goes to DOMAIN plus the target alone. The parameters travel in the body built by
        // getPostBytes, not in the query string.
        String url = URLs.DOMAIN + param.getTarget();

        /** Post方式取得结果 **/
        byte[] bytes = EteeHttpUtils.getPostBytes(param);
        EteePostRequest request = new EteePostRequest(url, bytes, listener);
        request.setTag(url);

        LogUtils.e(EteeHttp.class, url);
        /* 进行网络请求 */
        mRequestQueue.add(request);
    }

    /**
     * Post送信(带oauth认证)
     * @param param
     * @param listener 回调
     */
    public static void oauthPost(IAPIParam param, final Listener<byte[]> listener)
    {
        String url = URLs.DOMAIN + param.getTarget();

        /** Post方式取得结果 **/
        byte[] bytes = EteeHttpUtils.getPostBytes(param);
        EteePostRequest request = new EteePostRequest(url, bytes, listener);

        /** 增加oauth头信息 **/
        Data.MessageClient client = EteeApplication.getInstance().getClient();
        // The POST signature uses the client currently held by the application.
        request.addHeader("Authorization", EteeOauthUtils.getOauthHeader(client, Verb.POST, param));

        request.setTag(url);

        LogUtils.e(EteeHttp.class, url);
        /* 进行网络请求 */
        mRequestQueue.add(request);
    }

    /**
     * Post送信(带oauth认证)，使用传入的client
     * @param client
     * @param param
     * @param listener 回调
     */
    public static void oauthPost(Data.MessageClient client, IAPIParam param, final Listener<byte[]> listener)
    {
        // This works like the other oauthPost but signs with the client the caller passes in, not
        // the application's client.
        String url = URLs.DOMAIN + param.getTarget();

        /** Post方式取得结果 **/
        byte[] bytes = EteeHttpUtils.getPostBytes(param);
        EteePostRequest request = new EteePostRequest(url, bytes, listener);

        /** 增加oauth头信息 **/
        request.addHeader("Authorization", EteeOauthUtils.getOauthHeader(client, Verb.POST, param));

        request.setTag(url);

        LogUtils.e(EteeHttp.class, url);
        /* 进行网络请求 */
        mRequestQueue.add(request);
    }

    /**
     * 下载文件
     * @param storeFilePath
     * @param url
     * @param listener
     */
    public static void downloadFile(String storeFilePath, String url, Listener<Void> listener)
    {
        // Each call creates its own FileDownloader over the shared queue, so the limit of one
        // parallel task covers only this one download.
        FileDownloader downloader = new FileDownloader(mRequestQueue, 1) {
            @Override
            public FileDownloadRequest buildRequest(String storeFilePath, String url)
            {
                // A plain FileDownloadRequest that saves the response to storeFilePath.
                return new FileDownloadRequest(storeFilePath, url);
            }
        };

        // Queues the download, and its result or error reaches the listener.
        downloader.add(storeFilePath, url, listener);
    }

    /**
     * 取消请求
     */
    public static void cancel(String tag)
    {
        // Cancels every queued or running request whose tag equals the given one. The request
        // methods above set that tag to their URL.
        mRequestQueue.cancelAll(tag);
    }
}
