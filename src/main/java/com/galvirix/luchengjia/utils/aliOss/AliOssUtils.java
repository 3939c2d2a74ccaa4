/*
 * Builds OSS clients from temporary STS credentials kept in static Config fields. getOssToken
 * posts to a token endpoint. On success it stores the key id, secret and security token in Config
 * and builds Config.StsOss through initOSS. initOSS, initOSSService and MyTask read those fields
 * when they run, so the token request must already have succeeded. Otherwise the provider gets
 * whatever Config held before. Constructing AliOssUtils starts MyTask, which creates the client on
 * a background thread and wraps it in an OssService on the UI thread.
 */
package com.galvirix.luchengjia.utils.aliOss;

import android.content.Context;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.OssReciviceBean;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Response;

public  class  AliOssUtils implements OssClientCallback {
    /**
     * Null until MyTask.onPostExecute runs after the client is built.
     */
    private OssService mService;

    private static final String TAG = "AliOssUtils";
    private OSS oss;
    private  MyTask myTask;
    private  Context mContext ;

    /**
     * Returns at once; oss and mService are filled in asynchronously, so reading them right after
     * construction can see null.
     */
    public AliOssUtils(Context context) {
           mContext = context;
           myTask = new MyTask();
           myTask.execute();
    }

    /**
     * 创建OSSService对象，用于管理OSSClient实例。
     */
    public static OssService initOSSService(Context context, String endpoint, String bucket, UIDisplayer uiDisplayer) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次

        // The credential strings are read from Config now and not re-read later, so credentials
        // refreshed afterwards need a new client.
        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(
                Config.StsToken_AccessKeyId, Config.StsToken_SecretKeyId, Config.StsToken_SecurityToken
        );

        OSS oss = new OSSClient(context, endpoint, provider);
        OSSLog.enableLog();
        return new OssService(oss,  bucket, uiDisplayer);
    }


    /**
     * 获得oss客户端
     */
    public static OSS initOSS(Context context, String endpoint, String bucket, UIDisplayer uiDisplayer) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次

        // Stays null when no STS token has been obtained, so callers get null alongside the toast.
        OSSClient oss = null;
        // Config.StsToken is set true only by a successful getOssToken response.
        if (Config.StsToken) {
            OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(
                    Config.StsToken_AccessKeyId, Config.StsToken_SecretKeyId, Config.StsToken_SecurityToken);

            oss = new OSSClient(context, endpoint, provider);
        } else {
            ToastUtils.show(context, context.getString(R.string.toast_oss_false));
        }
        return oss;
    }

    /**
     * 获取oss密钥
     */
    public static void getOssToken(final Context context) {
        try {


            String url = "http://203.0.113.10:8080//api/aliToken";


            // The callback runs asynchronously, so getOssToken returns before Config is updated;
            // the try only covers issuing the request.
            OkhttpUtil.okHttpPost(url, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String e) {
                    LogUtils.d(TAG, "onFailure" + "错误" + code + e);
                }

                @Override
                public void onResponse(String response, Response response1) throws IOException {
                    String json = response.toString();
                    LogUtils.d(TAG, "getOssToken.json" + json);
                    OssReciviceBean bean = JSON.parseObject(json, OssReciviceBean.class);
                    int code = bean.getCode();
                    // Two checks apply: the envelope code and the data's own statusCode string,
                    // and credentials are stored only when both are 200. A non-200 envelope code
                    // goes to RequestMsgUtil.checkCode, while a non-200 statusCode only clears
                    // StsToken.
                    if (code == 200) {
                        OssReciviceBean.DataBean data = bean.getData();
                        if (data.getStatusCode().equals("200")) {
                            Config.StsToken = true;
                            Config.StsToken_AccessKeyId = data.getAccessKeyId();
                            Config.StsToken_SecretKeyId = data.getAccessKeySecret();
                            Config.StsToken_SecurityToken = data.getSecurityToken();
                            // Rebuilds the shared client with the new credentials; no UI displayer
                            // is passed.
                            Config.StsOss = AliOssUtils.initOSS(context, "http://oss-cn-zhangjiakou.aliyuncs.com", "hdxr-oss", null);

                        } else {
                            Config.StsToken = false;
                        }
                    } else {
                        RequestMsgUtil.checkCode(context, code, bean.getMsg());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public OSS getOssClient(OSS oss) {
        return null;
    }

    private class MyTask extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            // 任务启动，可以在这里显示一个对话框，这里简单处理,当前处于UI线程

        }

        @Override
        protected String doInBackground(String... strings) {
            LogUtils.d("MyTask", "doInBackground");
            // Runs on a background thread and reads Config at that moment, so credentials from a
            // getOssToken call still in flight are not seen.
            OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(
                    Config.StsToken_AccessKeyId, Config.StsToken_SecretKeyId, Config.StsToken_SecurityToken);

            // 配置类如果不设置，会有默认配置
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
            conf.setSocketTimeout(15 * 1000); // socket超时，15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次

            oss = new OSSClient(mContext, "http://oss-cn-zhangjiakou.aliyuncs.com", provider,conf);

     return null;
        }
/**
     * <p>
     * 这里的是UI线程，执行完后台任务后将调用该方法，并且后台任务返回的结果将作为参数传递到该方法中，在该方法中可以根据业务需求更新UI
     *
     * @param result This result has been returned by {@link #doInBackground}.
     */
   @Override
 protected void  onPostExecute(String result) {
              LogUtils.d("MyTask", "onPostExecute");
            // Runs on the UI thread after doInBackground finishes, so it wraps the client created
            // there.
            mService = new OssService(oss, "hdxr-oss", null);
   }

@Override
   protected void onProgressUpdate(Integer... values) {
     }
        }
 }
