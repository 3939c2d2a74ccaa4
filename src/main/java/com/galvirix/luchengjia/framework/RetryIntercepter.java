package com.galvirix.luchengjia.framework;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryIntercepter implements Interceptor {
    public int maxRetryCount;
    private int count;

    //init
    public RetryIntercepter(int maxRetryCount) {
        count = 0;
        this.maxRetryCount = maxRetryCount;
    }

    //重写
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = retry(chain);
        return response;
    }

    public Response retry(Chain chain) {
        Request request = chain.request();
        Response response = null;
        try {
            response = chain.proceed(request);
            // The counter is shared by every request through this interceptor and is never reset,
            // so after maxRetryCount retries in total no request is retried again.
            while (!response.isSuccessful() && (count < maxRetryCount)) {
                count++;
                response = retry(chain);
            }
        } catch (Exception e) {
            //network exception
            while (count < maxRetryCount) {
                count++;
                response = retry(chain);
            }
        }
        return response;
    }
}
