package com.galvirix.luchengjia.utils.aliOss;

/**
 * 上传进度与结果的界面显示
 */
public class UIDisplayer {
}
