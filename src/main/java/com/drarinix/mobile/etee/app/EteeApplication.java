package com.drarinix.mobile.etee.app;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.drarinix.mobile.etee.network.http.EteeHttp;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.utils.cache.ACacheHelper;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;

/**
 * The application: sets up networking, image loading and the cart database, and holds the
 * logged-in client (null while logged out).
 */
public class EteeApplication extends Application {

    private static EteeApplication sInstance;

    private Data.MessageClient mClient;

    public static EteeApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        EteeHttp.init(this);
        // Images are kept on disk too; custom design previews are saved there by cart row id.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .diskCache(new UnlimitedDiskCache(StorageUtils.getIndividualCacheDirectory(this)))
                .defaultDisplayImageOptions(options).build());
        ActiveAndroid.initialize(this);
        // A login outlives a restart: the cached client is loaded back.
        mClient = new ACacheHelper(this).getClient();
    }

    public Data.MessageClient getClient() {
        return mClient;
    }

    public void setClient(Data.MessageClient client) {
        mClient = client;
    }
}
