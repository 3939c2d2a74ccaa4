/*
 * Pairs each network-failure code with the user-facing message for it.
 */
package com.galvirix.myutilslibrary.framework;

/**
 * http请求返回code处理
 */
public interface HttpConfig {

    int HTTP_NET_ERROR = 101;
    String HTTP_NET_ERROR_MSG = "哎呀，网络断开了";
    int HTTP_IO_ERROR = 102;
    String HTTP_IO_ERROR_MSG = "加载失败，请稍后再试";



}
