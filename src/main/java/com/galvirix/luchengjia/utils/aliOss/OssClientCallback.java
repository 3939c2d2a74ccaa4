/*
 * Declares one method that takes an OSS client and returns one; AliOssUtils implements it.
 */
package com.galvirix.luchengjia.utils.aliOss;

import com.alibaba.sdk.android.oss.OSS;

public interface OssClientCallback {
    OSS  getOssClient(OSS oss);
}
