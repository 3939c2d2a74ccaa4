/*
 * This OkHttp interceptor resends a request when the response is unsuccessful or the call throws,
 * recursing with a count until maxRetryCount is reached. With maxRetryCount 2, a request is sent
 * at most three times, and then the last unsuccessful response is returned or the last exception
 * rethrown.
 */
package com.galvirix.luchengjia.framework;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryIntercepter implements Interceptor {
    /**
     * A value of zero or less disables retries, so the first result is returned as is.
     */
    public int maxRetryCount;

    //init
    public RetryIntercepter(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }

    //重写
    @Override
    public Response intercept(Chain chain) throws IOException {
        return retry(chain, 0);
    }

    public Response retry(Chain chain, int count) throws IOException {
        Request request = chain.request();
        Response response = null;
        try {
            response = chain.proceed(request);
            // Each request counts its own retries: the count is handed on to the retry.
            if (!response.isSuccessful() && (count < maxRetryCount)) {
                response = retry(chain, count + 1);
            }
        } catch (Exception e) {
            //network exception
            if (count < maxRetryCount) {
                response = retry(chain, count + 1);
            } else {
                throw e;
            }
        }
        return response;
    }
}
