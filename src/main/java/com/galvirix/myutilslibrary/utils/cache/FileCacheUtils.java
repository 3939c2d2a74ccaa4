/*
 * Measures and clears the app's internal and external cache directories, using the context held by
 * Utils, so Utils.init must have run. Both operations walk the tree recursively, and the byte
 * total is formatted by getFormatSize.
 */
package com.galvirix.myutilslibrary.utils.cache;

import android.content.Context;

import com.galvirix.myutilslibrary.utils.Utils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存（内部与外部缓存目录）的大小与清除
 */
public class FileCacheUtils {

    /**
     * 缓存总大小，如 "0.00KB"、"1.25MB"
     */
    public static String getTotalCacheSize() throws Exception {
        Context context = Utils.getContext();
        return getFormatSize(getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir()));
    }

    /**
     * 清除所有缓存
     */
    public static void clearAllCache() {
        Context context = Utils.getContext();
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static void deleteDir(File dir) {
        // A null directory, a plain file or an unreadable folder gives null children and ends the
        // recursion. The two top directories are kept; only their contents are deleted.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteDir(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles returns null for a plain file, whose length is then its size.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kb = size / 1024;
        if (kb < 1024) {
            // Example: 1536 bytes gives "1.50KB"; 1048576 bytes gives kb = 1024, which fails the
            // test, so the result is "1.00MB".
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        return new BigDecimal(kb / 1024).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
    }
}
