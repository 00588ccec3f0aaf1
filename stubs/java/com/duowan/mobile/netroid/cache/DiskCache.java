/*
 * Stand-in for Netroid's com.duowan.mobile.netroid.cache.DiskCache (Netroid is served by no registry):
 * keeps only the directory and size it is given; the stand-in RequestQueue caches nothing.
 */
package com.duowan.mobile.netroid.cache;

import java.io.File;

public class DiskCache {
    private final File mRootDirectory;
    private final int mMaxCacheSizeInBytes;

    public DiskCache(File rootDirectory, int maxCacheSizeInBytes) {
        mRootDirectory = rootDirectory;
        mMaxCacheSizeInBytes = maxCacheSizeInBytes;
    }
}
