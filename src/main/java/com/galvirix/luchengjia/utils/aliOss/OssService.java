/*
 * Holds an OSS client, a bucket name and a UIDisplayer given at construction; the shown code only
 * stores them.
 */
package com.galvirix.luchengjia.utils.aliOss;

import com.alibaba.sdk.android.oss.OSS;

/**
 * 管理OSSClient实例与存储空间
 */
public class OssService {
    private OSS oss;
    private String bucket;
    private UIDisplayer displayer;

    public OssService(OSS oss, String bucket, UIDisplayer displayer) {
        this.oss = oss;
        this.bucket = bucket;
        this.displayer = displayer;
    }
}
