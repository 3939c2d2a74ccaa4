/*
 * Gives the fixed picture file path inside the app's private files directory.
 */
package com.galvirix.luchengjia.utils;

import android.content.Context;

import java.io.File;

/**
 * Description :用于图片识别的一些工具类
 */
public  class TupianshibieUtil {
    /**
     * 新建用于存放图片的文件
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }



}
