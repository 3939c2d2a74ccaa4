/*
 * Static HTTP helper built on one shared OkHttpClient. Each public method builds a request tagged
 * with the caller's bare url, adds the Authorization header from Config.Login_TOKEN when one is
 * set, and enqueues it. On an OkHttp worker thread, a non-2xx status or an IO failure becomes an
 * error, while any other reply is parsed by the callback's onParseResponse. The outcome is then
 * posted through a main-looper Handler to onFailure or onResponse. cancelTag finds calls by that
 * tag in the shared dispatcher.
 */
package com.galvirix.luchengjia.framework;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galvirix.luchengjia.common.Config;
import com.galvirix.myutilslibrary.framework.HttpConfig;
import com.galvirix.myutilslibrary.utils.LogUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络请求：请求以 url 为 tag，回调在主线程
 */
public class OkhttpUtil {
    private static final String TAG = "OkhttpUtil";
    /**
     * Media type for the *Json methods; the string body is sent exactly as given.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Bound to the main looper; every callback hop goes through it, so callbacks may touch views.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One client for every request made here, so cancelTag can see them all in its dispatcher.
     * RetryIntercepter is added first, so it wraps the buffering interceptor below and receives
     * its output.
     */
    private static final OkHttpClient mClient = new OkHttpClient.Builder()
            .addInterceptor(new RetryIntercepter(1))
            //非 2xx 的返回体先读进内存并关闭连接，RetryIntercepter 才能再次请求
            .addInterceptor(chain -> {
                Response response = chain.proceed(chain.request());
                // Successful or body-less responses pass through untouched, so 2xx bodies stay
                // streamed for onParseResponse.
                if (response.isSuccessful() || response.body() == null) {
                    return response;
                }
                // bytes() reads the whole body and closes the original; the in-memory copy can
                // still be read later by errorMsg, at the cost of holding large error bodies in
                // memory.
                ResponseBody body = ResponseBody.create(response.body().contentType(), response.body().bytes());
                return response.newBuilder().body(body).build();
            })
            .build();

    public static void okHttpGet(String url, CallBackUtil callBack) {
        okHttpGet(url, null, callBack);
    }

    public static void okHttpGet(String url, Map<String, ?> paramsMap, CallBackUtil callBack) {
        // The query string is built from the map, but the tag is the bare url: a GET to u with
        // {page=1} is sent as u?page=1 and must be cancelled with u.
        request(builder(urlWithParams(url, paramsMap), url).get(), callBack);
    }

    public static void okHttpPost(String url, CallBackUtil callBack) {
        okHttpPost(url, null, callBack);
    }

    public static void okHttpPost(String url, Map<String, ?> paramsMap, CallBackUtil callBack) {
        // A null map yields an empty form body, which is still POSTed.
        request(builder(url, url).post(formBody(paramsMap)), callBack);
    }

    public static void okHttpPostJson(String url, String jsonStr, CallBackUtil callBack) {
        request(builder(url, url).post(RequestBody.create(JSON, jsonStr)), callBack);
    }

    public static void okHttpPut(String url, Map<String, ?> paramsMap, CallBackUtil callBack) {
        request(builder(url, url).put(formBody(paramsMap)), callBack);
    }

    public static void okHttpPutJson(String url, String jsonStr, CallBackUtil callBack) {
        request(builder(url, url).put(RequestBody.create(JSON, jsonStr)), callBack);
    }

    public static void okHttpDelete(String url, Map<String, ?> paramsMap, CallBackUtil callBack) {
        // The parameters go into the query string; the DELETE carries no body.
        request(builder(urlWithParams(url, paramsMap), url).delete(), callBack);
    }

    public static void okHttpUploadFile(String url, File file, String fileKey, String fileType, CallBackUtil callBack) {
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse(fileType), file))
                .build();
        request(builder(url, url).post(body), callBack);
    }

    /**
     * 取消 tag（url）对应的请求，已取消的请求不再回调
     */
    public static void cancelTag(Object tag) {
        // Queued and running calls are both scanned, because an enqueued call can be in either
        // state. tag must be non-null, since equals is called on it.
        for (Call call : mClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private static Request.Builder builder(String url, String tag) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        // The header is added only for a non-empty token and uses the value verbatim. The token is
        // read when the request is built, so a login change affects only later requests.
        if (!TextUtils.isEmpty(Config.Login_TOKEN)) {
            builder.header("Authorization", Config.Login_TOKEN);
        }
        return builder;
    }

    private static String urlWithParams(String url, Map<String, ?> paramsMap) {
        // With no parameters the url is returned without being parsed here.
        if (paramsMap == null || paramsMap.isEmpty()) {
            return url;
        }
        // HttpUrl.get throws IllegalArgumentException for a malformed url, and does so on the
        // caller's thread. Query parameters already present in the url are kept, and the new ones
        // are appended after them.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, ?> entry : paramsMap.entrySet()) {
            // Null values are dropped and the rest are converted with String.valueOf, so {page=1,
            // q=null} becomes ?page=1.
            if (entry.getValue() != null) {
                urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return urlBuilder.build().toString();
    }

    private static RequestBody formBody(Map<String, ?> paramsMap) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        // Same rule as for query parameters: null values are skipped.
        if (paramsMap != null) {
            for (Map.Entry<String, ?> entry : paramsMap.entrySet()) {
                if (entry.getValue() != null) {
                    formBuilder.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return formBuilder.build();
    }

    private static void request(Request.Builder builder, final CallBackUtil callBack) {
        final Request request = builder.build();
        // Only the method and the full url are logged, including the query; headers and bodies are
        // not.
        LogUtils.d(TAG, request.method() + " " + request.url());
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.d(TAG, "onFailure " + request.url() + " " + e);
                // A cancelled call also arrives here as an IOException; this check keeps
                // cancellation from being reported as a network error.
                if (!call.isCanceled()) {
                    sendFailure(callBack, HttpConfig.HTTP_NET_ERROR, HttpConfig.HTTP_NET_ERROR_MSG);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Any non-2xx status goes to onFailure with the real HTTP code, and parsing is
                    // skipped.
                    if (!response.isSuccessful()) {
                        sendFailure(callBack, response.code(), errorMsg(response));
                        return;
                    }
                    // Runs on the worker thread, so the body can be read blocking; the result is
                    // passed on untyped.
                    Object obj = callBack.onParseResponse(response);
                    sendResponse(callBack, obj, response);
                } catch (IOException e) {
                    LogUtils.d(TAG, "onResponse " + request.url() + " " + e);
                    if (!call.isCanceled()) {
                        sendFailure(callBack, HttpConfig.HTTP_IO_ERROR, HttpConfig.HTTP_IO_ERROR_MSG);
                    }
                } finally {
                    // The response is closed here after sendResponse has only posted the callback,
                    // so the callback may run after the close; callbacks should use the parsed
                    // value rather than read response2's body again.
                    response.close();
                }
            }
        });
    }

    /**
     * 非 2xx 时取返回体里的 msg，没有就用 http 状态描述
     */
    private static String errorMsg(Response response) {
        try {
            // A 401 whose body is {"msg":"expired"} yields "expired"; a body that is not JSON, or
            // has no msg field, falls back to the HTTP reason phrase.
            return new JSONObject(response.body().string()).optString("msg", response.message());
        } catch (Exception e) {
            return response.message();
        }
    }

    private static void sendFailure(final CallBackUtil callBack, final int code, final String msg) {
        // Hops to the main thread; both network and HTTP failures arrive through here.
        mHandler.post(() -> callBack.onFailure(code, msg));
    }

    @SuppressWarnings("unchecked")
    private static void sendResponse(final CallBackUtil callBack, final Object obj, final Response response) {
        // An IOException thrown by onResponse is only logged; the caller gets no onFailure for it.
        mHandler.post(() -> {
            try {
                callBack.onResponse(obj, response);
            } catch (IOException e) {
                LogUtils.d(TAG, "onResponse " + e);
            }
        });
    }
}
