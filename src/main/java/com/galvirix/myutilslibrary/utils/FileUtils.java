/*
 * Turns a path or URI string into a file system path that can be opened as a File.
 */
package com.galvirix.myutilslibrary.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * 本地路径、file:// 或 content:// 转为可读的文件路径（content 内容复制到缓存目录）
     */
    public static String getPath(Context context, String path) {
        // Null values and plain paths with no scheme come back unchanged.
        if (path == null || !path.contains("://")) {
            return path;
        }
        Uri uri = Uri.parse(path);
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            LogUtils.d(TAG, "getPath: " + e);
            // An empty string signals a failed copy.
            return "";
        }
        return file.getPath();
    }
}
