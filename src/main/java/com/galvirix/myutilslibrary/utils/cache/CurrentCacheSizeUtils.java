/*
 * Instance wrapper that returns the formatted total cache size from FileCacheUtils.
 */
package com.galvirix.myutilslibrary.utils.cache;

/**
 * 当前应用缓存大小
 */
public class CurrentCacheSizeUtils {

    public String getTotalCacheSize() throws Exception {
        return FileCacheUtils.getTotalCacheSize();
    }
}
