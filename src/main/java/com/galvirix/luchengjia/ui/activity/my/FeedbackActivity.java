/*
 * Collects a written suggestion plus up to five pictures and posts them as JSON to a feedback
 * endpoint. Pictures picked in the gallery come back through onActivityResult, which appends their
 * local paths to list_pic_feedback and hands a copy to uploadPic. A background thread there pushes
 * each local file to OSS through putImage, which swaps the path for a public URL on the main
 * thread and reports progress to handler as message codes. On submit, isInput checks the text,
 * requires at least one picture and joins the URLs, so each picture must have finished uploading
 * before postYxSuggest sends the bean.
 */
package com.galvirix.luchengjia.ui.activity.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.galvirix.luchengjia.bean.BaseBean;
import com.galvirix.luchengjia.bean.YxSuggestBean;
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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.tv_feedback_suggest_count)
    TextView tvFeedbackSuggestCount;
    @BindView(R.id.et_feedback_suggest)
    EditText etFeedbackSuggest;
    @BindView(R.id.tv_feedback_pic_count)
    TextView tvFeedbackPicCount;
    @BindView(R.id.rv_feedback_pic)
    RecyclerView rvFeedbackPic;
    @BindView(R.id.tv_feedback_commit)
    TextView tvFeedbackCommit;
/**
 * Set in initView and used afterwards by the toasts, the handler, the OSS token refresh and the
 * HTTP callbacks.
 */
private Context context;
private static final String TAG = "FeedbackActivity";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    private MyPhotoAlbumDelCallBackAdapter adapter_pic_feed;
/**
 * Holds local file paths until each is uploaded, then the public URL that replaces it; a limit of
 * 5 entries is kept by setSelectMax and by maxSelectNum in onAddPicClick.
 */
private List<String> list_pic_feedback = new ArrayList<>();
    /**
     * Request code passed to forResult in onAddPicClick and matched in onActivityResult.
     */
    private static final int IMAGE_CAPTURE_FEED = 1101;

    private boolean isFirstPic = true;
    private boolean isLastPic = false;

    @Override
    protected void initView() {
        super.initView();
        context = this;
        setTitle("意见反馈");

        // Shows the pictures four per row.
        GridLayoutManager gridLayoutManager_pic2 = new GridLayoutManager(context,4);
        rvFeedbackPic.setLayoutManager(gridLayoutManager_pic2);
        adapter_pic_feed = new MyPhotoAlbumDelCallBackAdapter(FeedbackActivity.this,onAddPicClickListener_mt,onDelPicClickListener_mt);
        // The adapter gets list_pic_feedback before anything is picked, and its cap of 5 matches
        // the 5 used in onAddPicClick.
        adapter_pic_feed.setList(list_pic_feedback);
        adapter_pic_feed.setSelectMax(5);
        rvFeedbackPic.setAdapter(adapter_pic_feed);
        etFeedbackSuggest.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the field's whole current length, not the size of the change; e.g. typing
                // one character into "ab" shows 3.
                tvFeedbackSuggestCount.setText(etFeedbackSuggest.getText().length()+"");
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable s) { }
        });
    }
    private YxSuggestBean yxSuggestBean;
    @OnClick(R.id.tv_feedback_commit)
    public void onViewClicked() {
        // A tap is ignored whenever verifyClickTime returns true.
        if (verifyClickTime()) {
            return;
        }
        // A fresh bean on each tap keeps content or PicUrl from an earlier failed attempt out of
        // this submission; isInput fills both.
        yxSuggestBean = new YxSuggestBean();
        if (isInput()){
            postYxSuggest();
        }
    }

    private MyPhotoAlbumDelCallBackAdapter.onAddPicClickListener onAddPicClickListener_mt = new MyPhotoAlbumDelCallBackAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Only the remaining free slots can be picked, e.g. with 3 pictures held maxSelectNum
            // becomes 2, so the total never passes 5; the results return under IMAGE_CAPTURE_FEED.
            PictureSelector.create(FeedbackActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(5-list_pic_feedback.size())
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCompress(true)
                    .cutOutQuality(30)
                    .minimumCompressSize(100)
                    .forResult(IMAGE_CAPTURE_FEED);
        }
    };

    private MyPhotoAlbumDelCallBackAdapter.onDelPicClickListener onDelPicClickListener_mt = new MyPhotoAlbumDelCallBackAdapter.onDelPicClickListener() {
        @Override
        public void onDelPicClick(int selectedItem) {
            // The label is read from list_pic_feedback rather than from selectedItem, so it shows
            // whatever the list holds when this callback runs.
            tvFeedbackPicCount.setText(list_pic_feedback.size()+"");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == IMAGE_CAPTURE_FEED){
                for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                    // Each result adds one path, chosen in this order: compressed path, then
                    // cropped path, then original path; e.g. an uncompressed but cropped picture
                    // adds its cropped path.
                    if (StringUtil.isEmpty(PictureSelector.obtainMultipleResult(data).get(i).getCompressPath())){
                        if (StringUtil.isEmpty(PictureSelector.obtainMultipleResult(data).get(i).getCutPath())){
                            list_pic_feedback.add(PictureSelector.obtainMultipleResult(data).get(i).getPath());
                        }else {
                            list_pic_feedback.add(PictureSelector.obtainMultipleResult(data).get(i).getCutPath());
                        }
                    }else {
                        list_pic_feedback.add(PictureSelector.obtainMultipleResult(data).get(i).getCompressPath());
                    }
                }
                tvFeedbackPicCount.setText(list_pic_feedback.size()+"");
                adapter_pic_feed.setList(list_pic_feedback);
                // A copy of the whole list is passed, so earlier pictures are looked at again and
                // entries that already hold an http URL are skipped, while the grid and a service
                // error may still shrink the shared list on the main thread.
                uploadPic(new ArrayList<>(list_pic_feedback));
            }
        }
    }
    /**
     * 在子线程中依次上传集合中的本地图片，已是网络地址的图片跳过
     * */
    private void uploadPic(List<String> pic_list) {
        // Any empty path stops the upload before the dialog opens, and the toast numbers from 1,
        // so an empty entry at index 2 reports the third picture.
        for (int i = 0; i < pic_list.size(); i++) {
            if (StringUtil.isEmpty(pic_list.get(i))){
                ToastUtils.show(context, "选择的第"+(i+1)+"张图片无法识别，请更换图片上传");
                return;
            }
        }
        // Closed by whichever handler message ends the upload.
        showFragmentDialog("正在上传");
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (pic_list.size() != 0 && !pic_list.isEmpty()) {
                    for (int i = 0; i < pic_list.size(); i++) {
                        // An entry that already holds a URL was uploaded earlier and is skipped;
                        // if it is the last entry, message -1 closes the dialog, since only
                        // putImage at the last position would otherwise send one.
                        if (pic_list.get(i).contains("http")){
                            if (i == pic_list.size()-1) {
                                handler.sendEmptyMessage(-1);
                            }
                            continue;
                        }
                        // The stored path is turned into a File whose name and absolute path are
                        // passed on to putImage.
                        File file = new File(FileUtils.getPath(context, pic_list.get(i)));

                        if (i == pic_list.size() - 1) {  //最后一条
                            isLastPic = true;
                        } else if (i == 0) {
                            isLastPic = false;
                        }
                        // Without an STS token nothing is uploaded, and each local picture sends
                        // message 2, which shows the OSS failure toast.
                        if (Config.StsToken) {
                            putImage(file.getName(),file.getAbsolutePath(),i,pic_list);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * @param objectName
     * @param filePath
     * @param position        被更换url的图片在pic_list中的位置
     * @param pic_list        上传时的图片列表副本
     */
    public void putImage(String objectName, String filePath, final int position, final List<String> pic_list) {
        // Runs on the upload thread: putObject blocks until OSS answers, so pictures are sent one
        // after another in list order.
        OSSLog.logDebug("create PutObjectRequest ");
        String timeStr = StringUtil.getTimeStr();
        // The object key is OSS_FILE, then the time string, then the hex form of the file name;
        // the URL below rebuilds it from the same timeStr, so the URL points at the object just
        // stored.
        PutObjectRequest put = new PutObjectRequest("example-oss",Config.OSS_FILE + timeStr + StringUtil.str2HexStr(objectName),filePath);
        // 上面3个参数依次为bucket名，Object名和上传文件路径
        put.setCRC64(OSSRequest.CRC64Config.YES);
        try {
            PutObjectResult putResult = Config.StsOss.putObject(put);
            String URL = Config.OSS_FILE_url + Config.OSS_FILE + timeStr + StringUtil.str2HexStr(objectName);
            // The picture's local path is replaced by its public URL on the main thread, found by
            // its path, since pictures may have been deleted or cleared there meanwhile; isInput
            // later joins URLs rather than file paths.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    int index = list_pic_feedback.indexOf(pic_list.get(position));
                    if (index != -1) {
                        list_pic_feedback.set(index, URL);
                    }
                }
            });
            Log.d("PutObject", "UploadSuccess");
            Log.d("ETag", putResult.getETag());
            Log.d("RequestId", putResult.getRequestId());
            // Only the upload at the last index sends message 3, so the success toast and the
            // dialog dismissal follow the final picture; e.g. with three local pictures, position
            // 2 sends it.
            if (position == pic_list.size() - 1) {
                handler.sendEmptyMessage(3);
            }
        } catch (ClientException clientExcepion) {
            // 请求异常
            clientExcepion.printStackTrace();
            // Message 0 shows a local-error toast and closes the dialog, while the loop in
            // uploadPic goes on with the next picture.
            handler.sendEmptyMessage(0);
        } catch (ServiceException serviceException) {
            // 服务异常
            serviceException.printStackTrace();
            Log.e("RequestId", serviceException.getRequestId());
            Log.e("ErrorCode", serviceException.getErrorCode());
            Log.e("HostId", serviceException.getHostId());
            Log.e("RawMessage", serviceException.getRawMessage());
            // The raw service message rides along as obj, though case 1 shows a fixed text
            // instead.
            Message msg = new Message();
            msg.what = 1;
            msg.obj = serviceException.getRawMessage();
            handler.sendMessage(msg);
        }
    }

    /**
     * Created with no Looper argument during activity construction, so messages run on the main
     * thread where the views and list_pic_feedback are touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case -1:
                    dismissFragmentDialog();
                    break;
                case 0:
                    ToastUtils.show(context, "本地异常，如网络异常等");
                    dismissFragmentDialog();
                    break;
                case 1:
                    ToastUtils.show(context, "上传错误，请重新上传");
                    // A service error drops every picture, so the user must pick them all again,
                    // and a new OSS token is requested for the next try.
                    list_pic_feedback.clear();
                    tvFeedbackPicCount.setText(""+list_pic_feedback.size());
                    adapter_pic_feed.notifyDataSetChanged();
                    AliOssUtils.getOssToken(context);
                    dismissFragmentDialog();
                    break;
                case 2:
                    ToastUtils.show(context,context.getString(R.string.toast_oss_false));
                    dismissFragmentDialog();
                    break;
                case 3:
                    ToastUtils.show(context,"图片上传成功");
                    dismissFragmentDialog();
                    break;
            }
        }
    };

    private boolean isInput() {
        // Content is stored on the bean before the picture checks, so it is set even when a later
        // check fails.
        if (StringUtil.isEmpty(etFeedbackSuggest.getText().toString())){
            ToastUtils.show(context,"请输入问题与建议");
            return false;
        }else {
            yxSuggestBean.setContent(etFeedbackSuggest.getText().toString());
        }
        // At least one picture is required before anything is sent.
        if (list_pic_feedback.size()<1){
            ToastUtils.show(context,"请选择图片");
            return false;
        }
        String PicUrl = "";
        // Joins with commas and no trailing comma, e.g. [a, b] becomes "a,b"; a picture that still
        // holds its local path has not been uploaded, so nothing is sent.
        for (int i = 0; i < list_pic_feedback.size(); i++) {
            if (!list_pic_feedback.get(i).contains("http")){
                ToastUtils.show(context,"图片未上传成功，请重新上传");
                return false;
            }
            if (i == list_pic_feedback.size()-1){
                PicUrl += list_pic_feedback.get(i);
            }else {
                PicUrl += list_pic_feedback.get(i) + ",";
            }
        }

        LogUtils.d("PicUrl--",PicUrl);
        yxSuggestBean.setPicUrl(PicUrl);
        return true;
    }


    /**
     * 提交意见反馈
     */
    public void postYxSuggest() {
        // Gson serializes the bean that isInput has just filled.
        Gson gson = new Gson();
        String json = gson.toJson(yxSuggestBean);
        LogUtils.d(TAG,"json:"+json);
        try {
            // A 200 code in the response body shows a success toast and closes the screen; a
            // failed request or any other code is passed with its message to
            // RequestMsgUtil.checkCode.
            OkhttpUtil.okHttpPostJson("http://203.0.113.10:8080//api/yxSuggest", json, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String message) {
                    LogUtils.d(TAG,"onFailure错误" + code+message);
                    RequestMsgUtil.checkCode(context, code, message);
                }

                @Override
                public void onResponse(String json, Response response) throws IOException {
                    String msg = json.toString();
                    LogUtils.d(TAG,"json:"+msg);
                    BaseBean baseBean = JsonUtils.json2Bean(msg, BaseBean.class);
                    int code = baseBean.getCode();
                    if (code == 200) {
                        ToastUtils.show(context,"提交成功");
                        finish();
                    } else {
                        RequestMsgUtil.checkCode(context, code, baseBean.getMsg());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // The dialog is dismissed only when okHttpPostJson itself throws.
            dismissFragmentDialog();
        }

    }
}
