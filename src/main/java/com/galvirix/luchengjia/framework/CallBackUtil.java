/*
 * The parse step runs on a worker thread and the result is then delivered to the abstract methods
 * on the main thread.
 */
package com.galvirix.luchengjia.framework;

import java.io.IOException;

import okhttp3.Response;

/**
 * 网络请求回调，OkhttpUtil 在主线程调用 onFailure / onResponse
 */
public abstract class CallBackUtil<T> {

    public abstract void onFailure(int code, String errorMessage);

    public abstract void onResponse(T response, Response response2) throws IOException;

    /**
     * 在子线程把响应转换成 T
     */
    abstract T onParseResponse(Response response) throws IOException;

    /**
     * onParseResponse is package-private, so callbacks outside this package must extend a subclass
     * from here, such as this one, which reads the whole body into a String.
     */
    public static abstract class CallBackString extends CallBackUtil<String> {
        @Override
        String onParseResponse(Response response) throws IOException {
            return response.body().string();
        }
    }
}
