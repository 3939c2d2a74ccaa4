/*
 * Collects a star rating, a short note and up to three photos for one order, then posts them to
 * the order comment endpoint. Photos come from PictureSelector into list_pic_appraise as local
 * paths; uploadPic uploads them on a background thread, and each successful putImage call swaps
 * its entry for the returned URL. Once every entry holds a URL, reportWhenAllUploaded tells the
 * main-thread handler, which closes the progress dialog and shows a toast. The submit click needs
 * a nonzero score. setOrderAppraise then sends the fields as JSON and, on code 200, opens the
 * completion screen and finishes this one.
 */
package com.galvirix.luchengjia.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.MyPhotoAlbumDelCallBackAdapter;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.UploadImageReciviceBean;
import com.galvirix.luchengjia.bean.order.OrderAppraiseBean;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.luchengjia.utils.GlideEngine;
import com.galvirix.luchengjia.utils.aliOss.AliOssUtils;
import com.galvirix.myutilslibrary.utils.FileUtils;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;
import com.galvirix.myutilslibrary.view.MyRatingBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class OrderAppraiseSubmitActivity extends BaseActivity {
    private static final String TAG = "OrderAppraiseSubmitActivity";
    @BindView(R.id.view_order_appraise_submit_banner)
    View viewOrderAppraiseSubmitBanner;
    @BindView(R.id.rb_order_appraise_submit)
    MyRatingBar rbOrderAppraiseSubmit;
    @BindView(R.id.tv_order_appraise_submit_notes_count)
    TextView tvOrderAppraiseSubmitNotesCount;
    @BindView(R.id.et_order_appraise_submit_notes_introduce)
    EditText etOrderAppraiseSubmitNotesIntroduce;
    @BindView(R.id.tv_order_appraise_submit_appraise)
    TextView tvOrderAppraiseSubmitAppraise;
    private Context mContext;
    /**
     * input_content stays null until the note text first changes, and it is sent as "content" in
     * whatever state it is in.
     */
    private String input_content, orderStatus, orderNo, shopNo, shopName;
    @BindView(R.id.tv_order_appraise_shop_name)
    TextView tv_order_appraise_shop_name;
    /**
     * Zero means no rating has been given yet, and onViewClicked refuses to submit while it is
     * zero.
     */
    private int input_score;
    private Intent intent;
    private MyPhotoAlbumDelCallBackAdapter adapter_pic_appraise;
    /**
     * One list is shared by the grid adapter, the uploader and the submit request; entries start
     * as local paths and are overwritten in place, at the same index, by uploaded URLs.
     */
    private List<String> list_pic_appraise = new ArrayList<>();
    /**
     * Caps both the grid and the picker; with one photo already listed the picker allows 3 - 1 = 2
     * more.
     */
    private int MAX_PIC = 3;
    @BindView(R.id.rv_order_appraise_submit_pic)
    RecyclerView rv_order_appraise_submit_pic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_appraise_submit;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        setTitle("订单评价");
        orderNo = getIntent().getStringExtra("orderNo");
        shopNo = getIntent().getStringExtra("shopNo");
        shopName = getIntent().getStringExtra("shopName");
        // The status is read as an int (default 0) and kept as a string, because it is passed on
        // later as a string extra.
        orderStatus = String.valueOf(getIntent().getIntExtra("orderStatus", 0));
        tv_order_appraise_shop_name.setText(shopName);

        // Three columns, so the full set of MAX_PIC photos fits on one row.
        GridLayoutManager manager_pic = new GridLayoutManager(mContext, 3);
        rv_order_appraise_submit_pic.setLayoutManager(manager_pic);
        adapter_pic_appraise = new MyPhotoAlbumDelCallBackAdapter(this, onAddPicClickListener_appraise, onDelPicClickListener_appraise);
        adapter_pic_appraise.setList(list_pic_appraise);
        adapter_pic_appraise.setSelectMax(MAX_PIC);
        rv_order_appraise_submit_pic.setAdapter(adapter_pic_appraise);

        etOrderAppraiseSubmitNotesIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                input_content = editable.toString();
                // Shows the current length against 50, e.g. 12 characters gives "12/50"; this
                // listener only displays the count and does not limit the input.
                tvOrderAppraiseSubmitNotesCount.setText(editable.toString().length() + "/50");
            }
        });
        // Whole-star steps mean the int cast in the listener below drops no fraction.
        rbOrderAppraiseSubmit.setStepSize(MyRatingBar.StepSize.Full);
        rbOrderAppraiseSubmit.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                input_score = (int) RatingCount;
            }
        });
    }

    /**
     * Both views are bound to this method, but only the submit button has a case; clicks on the
     * note counter fall to default and do nothing.
     */
    @OnClick({R.id.tv_order_appraise_submit_notes_count, R.id.tv_order_appraise_submit_appraise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_appraise_submit_appraise:
                if (input_score == 0) {
                    ToastUtils.show(mContext, "请打分");
                } else {
                    setOrderAppraise();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交订单评价
     */
    public void setOrderAppraise() {
        // The dialog is dismissed in the failure callback, the response callback and the catch
        // block, so every path closes it.
        showFragmentDialog("");
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("shopNo", shopNo);
        paramMap.put("orderNo", orderNo);
        paramMap.put("score", input_score);
        paramMap.put("content", input_content);
        // picUrls is added only when photos exist; Gson writes the String[] as a JSON array
        // holding whatever entries the list has at this moment.
        if (!StringUtil.isEmpty(list_pic_appraise)) {
            String[] picUrls = list_pic_appraise.toArray(new String[list_pic_appraise.size()]);
            paramMap.put("picUrls", picUrls);
        }
        Gson gson = new Gson();
        String json = gson.toJson(paramMap);
        LogUtils.d(TAG, "setOrderAppraise.map:" + paramMap.toString());
        LogUtils.d(TAG, "setOrderAppraise.toJson:" + json.toString());

        try {
            OkhttpUtil.okHttpPostJson("http://203.0.113.10:8080/mall/comment", json, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    dismissFragmentDialog();
                    LogUtils.d(TAG, "onFailure错误" + code + errorMessage);
                    RequestMsgUtil.checkCode(mContext, code, errorMessage, "http://203.0.113.10:8080/mall/comment");
                }

                @Override
                public void onResponse(String response, Response responsehead) throws IOException {
                    dismissFragmentDialog();
                    String json = response.toString();
                    LogUtils.d(TAG, "setOrderAppraise.json:" + json);
                    OrderAppraiseBean bean = JsonUtils.json2Bean(json, OrderAppraiseBean.class);
                    final int code = bean.getCode();
                    // 200 is the only code treated as success; any other code goes to
                    // RequestMsgUtil.checkCode with the server's message.
                    if (code == 200) {
                        //跳转评价成功
                        intent = new Intent(mContext, OrderAppraiseSubmitCompleteActivity.class);
                        // Concatenating with "" sends the returned ids as string extras.
                        intent.putExtra("serviceAreaId", "" + bean.getData().getServiceAreaId());
                        intent.putExtra("pCid", "" + bean.getData().getPcid());
                        intent.putExtra("orderStatus", orderStatus);
                        startActivity(intent);
                        // Finishing removes the form from the back stack, so pressing back cannot
                        // bring up an already submitted appraisal.
                        finish();

                    } else {
                        RequestMsgUtil.checkCode(mContext, code, bean.getMsg(), "http://203.0.113.10:8080/mall/comment");
                    }
                }
            });
        } catch (Exception e) {
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    /**
     * The remaining slots are MAX_PIC minus the current list size, so the picker cannot push the
     * list past three.
     */
    private MyPhotoAlbumDelCallBackAdapter.onAddPicClickListener onAddPicClickListener_appraise = new MyPhotoAlbumDelCallBackAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            /**
             * 添加图片点击事件
             */
            PictureSelector.create(OrderAppraiseSubmitActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(MAX_PIC - list_pic_appraise.size())// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .isCompress(true)
                    .cutOutQuality(30)// 裁剪压缩质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(IMAGE_CAPTURE_APPRAISE);
        }
    };
    /**
     * Request code that onActivityResult matches to recognise results coming back from the picker.
     */
    private static final int IMAGE_CAPTURE_APPRAISE = 1101;//订单评价图片上传

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks (any result other than RESULT_OK) leave the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IMAGE_CAPTURE_APPRAISE:
                    /**
                     * 结果回调
                     */
                    for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                        // For each picked item, the compressed path wins, then the cropped path,
                        // then the original path. For example, with no compressed file but a
                        // cropped one, the cropped path is added.
                        if (StringUtil.isEmpty(PictureSelector.obtainMultipleResult(data).get(i).getCompressPath())) {
                            if (StringUtil.isEmpty(PictureSelector.obtainMultipleResult(data).get(i).getCutPath())) {
                                list_pic_appraise.add(PictureSelector.obtainMultipleResult(data).get(i).getPath());
                            } else {
                                list_pic_appraise.add(PictureSelector.obtainMultipleResult(data).get(i).getCutPath());
                            }
                        } else {
                            list_pic_appraise.add(PictureSelector.obtainMultipleResult(data).get(i).getCompressPath());
                        }
                    }
                    adapter_pic_appraise.setList(list_pic_appraise);
                    // The whole list is passed, including entries uploaded earlier; uploadPic
                    // skips any entry that already contains "http".
                    uploadPic(list_pic_appraise);// 提交图片
                    break;

                default:
                    break;
            }
        }
    }

    private MyPhotoAlbumDelCallBackAdapter.onDelPicClickListener onDelPicClickListener_appraise = new MyPhotoAlbumDelCallBackAdapter.onDelPicClickListener() {
        @Override
        public void onDelPicClick(int position) {
            /**
             * 删除图片点击事件
             */
        }
    };

    /**
     * 提交图片
     */
    private void uploadPic(final List<String> pic_list) {
        // Every entry is checked before the dialog opens; the first empty one aborts the whole
        // batch with a toast that gives its 1-based position.
        for (int i = 0; i < pic_list.size(); i++) {
            if (StringUtil.isEmpty(pic_list.get(i))) {
                ToastUtils.show(mContext, "选择的第" + (i + 1) + "张图片无法识别，请更换图片上传");
                return;
            }
        }
        showFragmentDialog("正在上传");
        // Network uploads run off the main thread; results reach the UI only through the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (pic_list.size() == 0 || pic_list.isEmpty()) {
                    return;
                }
                for (int i = 0; i < pic_list.size(); i++) {
                    // An entry containing "http" is treated as already uploaded. Message -1 is
                    // sent only when the last entry is such a URL, and it just closes the dialog.
                    if (pic_list.get(i).contains("http")) {
                        if (i == pic_list.size() - 1) {
                            handler.sendEmptyMessage(-1);//只有网络图片
                        }
                    } else {
                        File file = new File(FileUtils.getPath(mContext, pic_list.get(i)));
                        // Without Config.StsToken, message 2 is sent once for each local entry
                        // instead of uploading it.
                        if (Config.StsToken) {
                            putImage(file, i);
                        } else {
                            handler.sendEmptyMessage(2); // tongzhi oss获取鉴权失败
                        }
                    }
                }
            }
        }).start();

    }

    /**
     * Uploads one file as a multipart "file" part; p is the list index that the returned URL
     * replaces.
     */
    public void putImage(File file, final int p) {
        OSSLog.logDebug("create PutObjectRequest");
        try {
            //okhttp上传图片
            OkhttpUtil.okHttpUploadFile("http://203.0.113.10:8080/resource/oss/upload", file, "file", "multipart/form-data", new CallBackUtil.CallBackString() {
                        @Override
                        public void onFailure(int code, String errorMessage) {
                            dismissFragmentDialog();
                            RequestMsgUtil.checkCode(mContext, code, errorMessage, "http://203.0.113.10:8080/resource/oss/upload");
                            LogUtils.d(TAG, "onFailure错误" + code + errorMessage);
                        }

                        @Override
                        public void onResponse(String response, Response responsehead) throws IOException {
                            String json = response.toString();
                            LogUtils.d(TAG, "putImage.json" + json);
                            UploadImageReciviceBean bean = JsonUtils.json2Bean(json, UploadImageReciviceBean.class);
                            final int code = bean.getCode();
                            if (code == 200) {
                                // The index written here is the one captured when the upload
                                // started, so results can arrive in any order and still land in
                                // the right slot.
                                list_pic_appraise.set(p, bean.getData().getUrl());
                                reportWhenAllUploaded();
                                return;
                            } else {
                                dismissFragmentDialog();
                                RequestMsgUtil.checkCode(mContext, code, bean.getMsg(), "http://203.0.113.10:8080/resource/oss/upload");
                            }
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads can finish in any order, so success is reported only once no entry still holds a
     * local path.
     */
    private void reportWhenAllUploaded() {
        // For example, with three entries where two are URLs and one is still a local path, this
        // returns early; once the third upload writes its URL, message 3 fires.
        for (String pic : list_pic_appraise) {
            if (!pic.contains("http")) {
                return;
            }
        }
        handler.sendEmptyMessage(3); //图片上传成功
    }

    /**
     * Alternative upload that calls the OSS SDK directly. putObject blocks the calling thread, and
     * the object key is Config.OSS_FILE plus a time string plus the hex form of path. The same key
     * is appended to Config.OSS_FILE_url to build the stored URL.
     */
    public void putImage(String path, String filePath, final int p) {
        // 构造上传请求。
        OSSLog.logDebug("create PutObjectRequest ");
        String time = StringUtil.getTimeStr();
        PutObjectRequest put = new PutObjectRequest("hdxr-oss", Config.OSS_FILE + time + StringUtil.str2HexStr(path), filePath);
        put.setCRC64(OSSRequest.CRC64Config.YES);
        try {
            PutObjectResult putResult = Config.StsOss.putObject(put);
            String url = Config.OSS_FILE_url + Config.OSS_FILE + time + StringUtil.str2HexStr(path);
            list_pic_appraise.set(p, url);
            Log.d("PutObject", "UploadSuccess");
            Log.d("ETag", putResult.getETag());
            Log.d("RequestId", putResult.getRequestId());
            reportWhenAllUploaded();
        } catch (ClientException e) {
            // 本地异常如网络异常等。
            e.printStackTrace();
            // Message 0 covers client-side failures such as a network error.
            handler.sendEmptyMessage(0);// 本地异常
        } catch (ServiceException serviceException) {
            // 服务异常。
            serviceException.printStackTrace();
            Log.e("RequestId", serviceException.getRequestId());
            Log.e("ErrorCode", serviceException.getErrorCode());
            Log.e("HostId", serviceException.getHostId());
            Log.e("RawMessage", serviceException.getRawMessage());
            // Message 1 carries the server's raw error text in obj.
            Message message = new Message();
            message.what = 1;
            message.obj = serviceException.getRawMessage();
            handler.sendMessage(message);// 上传错误
        }
    }

    /**
     * Created without an explicit Looper, the handler binds to the thread that constructs the
     * activity, so handleMessage runs on the main thread even when messages are sent from the
     * upload thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case -1:// 只有网络图片 没有本地图片
                    dismissFragmentDialog();
                    break;
                case 0:// 本地异常
                    ToastUtils.show(mContext, "本地异常，如网络异常等");
                    dismissFragmentDialog();
                    break;
                case 1:// 上传错误
                    ToastUtils.show(mContext, "上传错误，请重新上传");
                    // A service error clears every photo, refreshes the grid and requests a new
                    // OSS token before closing the dialog.
                    list_pic_appraise.clear();
                    adapter_pic_appraise.notifyDataSetChanged();
                    AliOssUtils.getOssToken(mContext);
                    dismissFragmentDialog();
                    break;
                case 2:
                    ToastUtils.show(mContext, mContext.getString(R.string.toast_oss_false));
                    dismissFragmentDialog();
                    break;
                case 3:// 图片上传成功
                    ToastUtils.show(mContext, "图片上传成功");
                    dismissFragmentDialog();
                    break;
            }
        }
    };
}
