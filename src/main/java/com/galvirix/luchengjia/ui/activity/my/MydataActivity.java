/*
 * Shows and edits the signed-in user's profile. On start it fetches the profile from the server to
 * fill the form, loads a cached province list into a tappable list, and subscribes to EventBus so
 * a refresh notice re-fetches the profile. Edits, the chosen province and any uploaded avatar
 * address collect in postUserInfoBean, which the save button posts as JSON; a successful save
 * broadcasts the refresh notice and closes the screen. A new avatar goes through the camera
 * permission request, the picture selector and an OSS upload on a worker thread. The upload
 * reports back through a Handler on the main thread, keyed by message code.
 */
package com.galvirix.luchengjia.ui.activity.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.PurposeSelectAdapter;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.BaseBean;
import com.galvirix.luchengjia.bean.PostUserInfoBean;
import com.galvirix.luchengjia.bean.UserInfoBean;
import com.galvirix.luchengjia.bean.area.SysAreaListBean;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.luchengjia.utils.GlideEngine;
import com.galvirix.luchengjia.utils.aliOss.AliOssUtils;
import com.galvirix.myutilslibrary.utils.FileUtils;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.SPUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtil;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;
import com.galvirix.myutilslibrary.view.CircleImageView;
import com.galvirix.myutilslibrary.view.RecyclerViewNoBugLinearLayoutManager;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MydataActivity extends BaseActivity {

    private static final String TAG = "MydataActivity";

    /**
     * Request code passed to PictureSelector.forResult and matched again in onActivityResult to
     * recognise the avatar pick.
     */
    private static final int IMAGE_CAPTURE_HEAD = 1101;

    @BindView(R.id.iv_mydata_headpic)
    CircleImageView ivMydataHeadpic;
    @BindView(R.id.et_mydata_name)
    EditText etMydataName;
    @BindView(R.id.tv_mydata_phone)
    TextView tvMydataPhone;
    @BindView(R.id.tv_mydata_phone_set)
    TextView tvMydataPhoneSet;
    @BindView(R.id.et_mydata_mailbox)
    EditText etMydataMailbox;
    @BindView(R.id.tv_mydata_address)
    TextView tvMydataAddress;
    @BindView(R.id.ll_mydata_address)
    LinearLayout llMydataAddress;

    @BindView(R.id.rl_mydata_city_select)
    RelativeLayout rlMydataCitySelect;
    @BindView(R.id.tv_mydata_confirm)
    TextView tvMydataConfirm;
    @BindView(R.id.rv_mydata_provincelist)
    RecyclerView rvMydataProvincelist;
    @BindView(R.id.rv_mydata_citylist)
    RecyclerView rvMydataCitylist;
    @BindView(R.id.et_mydata_trade)
    EditText etMydataTrade;
    @BindView(R.id.et_mydata_company)
    EditText etMydataCompany;
    @BindView(R.id.tv_mydata_save)
    TextView tvMydataSave;


    /**
     * Permission explanation dialog; built by showDialogExplain and cancelled in
     * onRequestPermissionsResult whichever way the user answers.
     */
    private AlertDialog dialog;
    private Context context;

    /**
     * Last parsed profile response; it is replaced on every getUserInfo reply.
     */
    private UserInfoBean userInfoBean;
    /**
     * Fields to submit on save. It is created in initView and then filled from three places: the
     * province click listener, putImage after an upload, and the save button. Gson leaves null
     * fields out of the JSON by default, so anything never set is not sent.
     */
    private PostUserInfoBean postUserInfoBean;

    /**
     * Public address of the last uploaded avatar. It is written on the upload thread in putImage
     * before message 3 is sent, and the Handler reads it in case 3. getUserInfo declares a local
     * with the same name, which hides this field inside that method.
     */
    private String url;

    /**
     * File path picked in onActivityResult and handed to uploadPic.
     */
    private String path;

    /**
     * Created while the activity is constructed on the main thread, so messages from the upload
     * thread are handled on the main thread. Codes: 0 means a ClientException, 1 a
     * ServiceException, 2 no STS token, 3 success, and -1 only dismisses the progress dialog.
     * Codes 1 and 2 also call AliOssUtils.getOssToken.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtils.show(context, "本地异常，如网络异常等");
                    dismissFragmentDialog();
                    break;
                case 1:
                    ToastUtils.show(context, "上传错误，请重新上传");
                    AliOssUtils.getOssToken(context);
                    dismissFragmentDialog();
                    break;
                case 2:
                    ToastUtils.show(context, context.getString(R.string.toast_oss_false));
                    AliOssUtils.getOssToken(context);
                    dismissFragmentDialog();
                    break;
                case 3:
                    ToastUtils.show(context, "图片上传成功");
                    // Glide.with rejects a destroyed activity, so this check must come before the
                    // load below.
                    if (isDestroyed()) break;//上传完成时页面已关闭
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(context)
                            .load(url)
                            .apply(options)
                            .into(ivMydataHeadpic);
                    dismissFragmentDialog();
                    break;
                case -1:
                    dismissFragmentDialog();
                    break;
            }
        }
    };

    /**
     * Id and name of the province last tapped in the list; both are written by the click listener
     * in getSysAreaList.
     */
    private String province_area = "";
    private String province_areaName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mydata;
    }

    /**
     * context is assigned before getUserInfo and getSysAreaList because their callbacks and
     * adapters use it. postUserInfoBean exists before the province listener is attached, which
     * writes into it.
     */
    @Override
    protected void initView() {
        super.initView();
        context = this;
        getUserInfo();
        //注册订阅者
        EventBus.getDefault().register(this);
        setTitle("个人资料");
        postUserInfoBean = new PostUserInfoBean();
        getSysAreaList();
    }

    //收到手机号设置页面的通知后重新获取用户信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Besides the phone-setting screen, postUserInfo posts this same key after a successful
        // save.
        if (messageEvent.getKey().equals("PhonesetActivity")) {
            getUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so events stop reaching a closed screen.
        EventBus.getDefault().unregister(this);//取消注册
    }

    @OnClick({R.id.iv_mydata_headpic, R.id.tv_mydata_phone_set, R.id.tv_mydata_save, R.id.ll_mydata_address, R.id.tv_mydata_confirm})
    public void onViewClicked(View view) {
        // A rapid repeat tap is dropped when verifyClickTime() returns true.
        if (verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.iv_mydata_headpic:
                // The explanation dialog appears only while CAMERA is not yet granted. The request
                // below runs in both cases, and its answer arrives in onRequestPermissionsResult
                // under request code 1.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    showDialogExplain();
                }
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                break;
            case R.id.tv_mydata_phone_set://验证手机号码
                Intent intent = new Intent(MydataActivity.this, PhonesetActivity.class);
                // Config.MOBILE holds the phone number copied from the last profile response in
                // getUserInfo.
                intent.putExtra("phone", Config.MOBILE);
                startActivity(intent);
                break;
            case R.id.ll_mydata_address:
                // Opens the province overlay; the confirm button hides it again, and the selection
                // itself was already applied when a row was tapped.
                rlMydataCitySelect.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_mydata_confirm:
                rlMydataCitySelect.setVisibility(View.GONE);
                break;
            case R.id.tv_mydata_save:
                // Only non-empty inputs are copied. Clearing a field therefore does not blank it:
                // for example, an emptied mailbox leaves email unset (null) in the bean, or at
                // whatever a previous save attempt set it to.
                if (!StringUtil.isEmpty(etMydataName.getText().toString()))
                    postUserInfoBean.setNickName(etMydataName.getText().toString());
                if (!StringUtil.isEmpty(etMydataMailbox.getText().toString()))
                    postUserInfoBean.setEmail(etMydataMailbox.getText().toString());
                if (!StringUtil.isEmpty(etMydataTrade.getText().toString()))
                    postUserInfoBean.setIndustry(etMydataTrade.getText().toString());
                if (!StringUtil.isEmpty(etMydataCompany.getText().toString()))
                    postUserInfoBean.setCompany(etMydataCompany.getText().toString());
                if (!StringUtil.isEmpty(tvMydataPhone.getText().toString()))
                    postUserInfoBean.setPhone(tvMydataPhone.getText().toString());
                // The area name comes from the address text; the area id is set only by a province
                // tap.
                if (!StringUtil.isEmpty(tvMydataAddress.getText().toString()))
                    postUserInfoBean.setAreaName(tvMydataAddress.getText().toString());
                postUserInfo();
                break;
        }

    }

    /**
     * Inflates the custom dialog_explain layout into an AlertDialog. The window is fetched after
     * show() and then pinned to the top with a transparent background and the keyboard hidden.
     */
    private void showDialogExplain() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_explain, null);
        TextView tv_explain_title = layout.findViewById(R.id.tv_explain_title);
        TextView tv_explain_content = layout.findViewById(R.id.tv_explain_content);
        tv_explain_title.setText("相机权限使用说明");
        tv_explain_content.setText("提交头像上传图片需要拍照或者进入相册。");
        builder.setView(layout);
        dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP);    //显示在顶部
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setBackgroundDrawable(new BitmapDrawable());  //背景透明
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 matches the CAMERA request in onViewClicked; only one permission was
        // asked for, so index 0 is its result.
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (dialog != null) dialog.cancel();
                // Opens the gallery for exactly one image, cropped to a square 200x200 and
                // compressed. The result returns to onActivityResult under IMAGE_CAPTURE_HEAD.
                PictureSelector.create(MydataActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isEnableCrop(true)
                        .withAspectRatio(1, 1)
                        .cropImageWideHigh(200, 200)
                        .isCompress(true)
                        .cutOutQuality(30)
                        .minimumCompressSize(100)
                        .forResult(IMAGE_CAPTURE_HEAD);

            } else {
                if (dialog != null) dialog.cancel();
                ToastUtils.show(context, "您没有使用相机或调取相册的权限");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // The progress dialog is dismissed on every exit: failure, response, or an exception
        // thrown while sending.
        showFragmentDialog("");
        String url = "http://203.0.113.10:8080/api/sys/user/info";
        try {
            OkhttpUtil.okHttpGet(url, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String msg) {
                    LogUtils.d(TAG, "onFailure错误" + code + msg);
                    dismissFragmentDialog();
                    // This overload also receives the request url, unlike the calls in
                    // postUserInfo.
                    RequestMsgUtil.checkCode(context, code, msg, url);
                }

                @Override
                public void onResponse(String response, Response response1) throws IOException {
                    dismissFragmentDialog();
                    String json = response.toString();
                    LogUtils.d(TAG, "json:" + json);
                    if (isDestroyed()) return;//页面已关闭（如保存后自身收到通知重新获取）
                    // Any code other than 200 in the body is treated as an error and passed to
                    // RequestMsgUtil.checkCode.
                    userInfoBean = JsonUtils.json2Bean(json, UserInfoBean.class);
                    int code = userInfoBean.getCode();
                    if (code == 200) {
                        UserInfoBean.DataBean data = userInfoBean.getData();
                        // The avatar placeholder is applied only when a head url exists; otherwise
                        // the image view keeps whatever it already shows.
                        if (!StringUtil.isEmpty(data.getHeadUrl())) {
                            RequestOptions options = new RequestOptions()
                                    .centerCrop()
                                    .placeholder(R.mipmap.icon_default_1)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL);
                            Glide.with(context)
                                    .load(data.getHeadUrl())
                                    .apply(options)
                                    .into(ivMydataHeadpic);
                        }
                        // Refreshes the shared number that the phone-setting screen receives
                        // through the intent extra.
                        if (!StringUtil.isEmpty(data.getPhone()))
                            Config.MOBILE = data.getPhone();
                        // Each view is overwritten only when the server value is non-empty, so an
                        // empty server field leaves the current text in place.
                        if (!StringUtil.isEmpty(data.getNickName()))
                            etMydataName.setText(data.getNickName());
                        if (!StringUtil.isEmpty(data.getPhone()))
                            tvMydataPhone.setText(data.getPhone());
                        if (!StringUtil.isEmpty(data.getEmail()))
                            etMydataMailbox.setText(data.getEmail());
                        if (!StringUtil.isEmpty(data.getAreaName()))
                            tvMydataAddress.setText(data.getAreaName());
                        if (!StringUtil.isEmpty(data.getIndustry()))
                            etMydataTrade.setText(data.getIndustry());
                        if (!StringUtil.isEmpty(data.getCompany()))
                            etMydataCompany.setText(data.getCompany());
                    } else {
                        RequestMsgUtil.checkCode(context, code, userInfoBean.getMsg(), url);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dismissFragmentDialog();
        }
    }

    /**
     * 提交个人信息
     */
    public void postUserInfo() {
        showFragmentDialog("");
        // Serialises everything accumulated so far, including headUrl from an earlier upload and
        // the area id from a province tap.
        String json = new Gson().toJson(postUserInfoBean);
        LogUtils.d(TAG, "json:" + json);
        try {
            OkhttpUtil.okHttpPostJson("http://203.0.113.10:8080//api/sys/user/userInfo", json, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String msg) {
                    LogUtils.d(TAG, "onFailure错误" + code + msg);
                    // Success is judged by the code in the parsed body rather than by the HTTP
                    // layer; transport failures arrive here instead.
                    RequestMsgUtil.checkCode(context, code, msg);
                    dismissFragmentDialog();
                }

                @Override
                public void onResponse(String response, Response response1) throws IOException {
                    dismissFragmentDialog();
                    String json = response.toString();
                    LogUtils.d(TAG, "json:" + json);
                    BaseBean baseBean = JsonUtils.json2Bean(json, BaseBean.class);
                    int code = baseBean.getCode();
                    if (code == 200) {
                        ToastUtils.show(context, "保存成功");
                        // Broadcasts the refresh key to all subscribers, then closes the screen;
                        // this activity stays registered until onDestroy.
                        EventBus.getDefault().post(new MessageEvent("PhonesetActivity"));
                        finish();
                    } else {
                        RequestMsgUtil.checkCode(context, code, baseBean.getMsg());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dismissFragmentDialog();
        }
    }

    /**
     * 获取完整级联数据
     */
    public void getSysAreaList() {
        // Reads the area tree cached in shared preferences under Config.CITY_JSON, with an empty
        // string as the default; no network call is made here.
        String dataList = (String) SPUtils.get(context, Config.CITY_JSON, "");
        List<SysAreaListBean.DataBean.ChildrenBeanX> provincelist = JsonUtil.jsonToList(dataList, SysAreaListBean.DataBean.ChildrenBeanX.class);

        PurposeSelectAdapter purposeSelectAdapter;
        purposeSelectAdapter = new PurposeSelectAdapter(context, provincelist);
        rvMydataProvincelist.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(context));
        rvMydataProvincelist.setAdapter(purposeSelectAdapter);
        // Tapping a province selects it immediately: the listener updates the post bean, the
        // address text and the highlight in one step.
        purposeSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Makes the province's child list start with a synthetic "全部" entry that carries
                // the province id. Example: children [A, B] become [全部, A, B]. A second tap finds
                // "全部" at index 0 and adds nothing. An empty list becomes [全部]. The list is
                // changed in place inside provincelist.
                List<SysAreaListBean.DataBean.ChildrenBeanX.ChildrenBean> list = provincelist.get(position).getChildren();
                if (list.size() > 0) {
                    if (!list.get(0).getName().equals("全部")) {
                        SysAreaListBean.DataBean.ChildrenBeanX.ChildrenBean childrenBean = new SysAreaListBean.DataBean.ChildrenBeanX.ChildrenBean();
                        childrenBean.setId(provincelist.get(position).getId());
                        childrenBean.setName("全部");
                        list.add(0, childrenBean);//添加全部
                    }
                } else {
                    SysAreaListBean.DataBean.ChildrenBeanX.ChildrenBean childrenBean = new SysAreaListBean.DataBean.ChildrenBeanX.ChildrenBean();
                    childrenBean.setId(provincelist.get(position).getId());
                    childrenBean.setName("全部");
                    list.add(0, childrenBean);
                }

                // Both id and name are stored, so the save button later sends a matching pair; it
                // also rewrites areaName from the address text set just below.
                postUserInfoBean.setAreaId(provincelist.get(position).getId());
                postUserInfoBean.setAreaName(provincelist.get(position).getName());

                tvMydataAddress.setText(provincelist.get(position).getName());

                province_area = provincelist.get(position).getId();
                province_areaName = provincelist.get(position).getName();
                // Marks the tapped id as selected, then redraws the whole list so the previous
                // highlight clears.
                purposeSelectAdapter.setSelectedPurpose(provincelist.get(position).getId());
                purposeSelectAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and path keeps its previous value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IMAGE_CAPTURE_HEAD:
                    // The path is chosen by priority: the compressed file first, then the cropped
                    // file, then the original. Example: an empty compress path with a crop path
                    // set gives the crop path. With maxSelectNum 1 there is a single item; if
                    // there were several, the last one would win.
                    for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                        if (StringUtil.isEmpty(PictureSelector.obtainMultipleResult(data).get(i).getCompressPath())) {
                            if (StringUtil.isEmpty(PictureSelector.obtainMultipleResult(data).get(i).getCutPath())) {
                                path = PictureSelector.obtainMultipleResult(data).get(i).getPath();
                            } else {
                                path = PictureSelector.obtainMultipleResult(data).get(i).getCutPath();
                            }
                        } else {
                            path = PictureSelector.obtainMultipleResult(data).get(i).getCompressPath();
                        }
                    }
                    uploadPic(path);
                    break;
            }
        }
    }

    /**
     * Rejects an empty path with a toast before showing the progress dialog, so no dialog is left
     * open.
     */
    private void uploadPic(final String historyMediaPath) {
        if (StringUtil.isEmpty(historyMediaPath)) {
            ToastUtils.show(context, "选择的图片无法识别，请更换图片上传");
            return;
        }
        showFragmentDialog("正在上传");
        // putObject in the OSS SDK blocks until the upload finishes, so the upload runs on a new
        // thread and reports only through the Handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The selector path is resolved to a file through FileUtils.getPath; the file's
                // name and absolute path feed the object key and the upload.
                File file = new File(FileUtils.getPath(context, historyMediaPath));
                // Without an STS token (Config.StsToken false) nothing is uploaded, and message 2
                // shows the token error.
                if (Config.StsToken) {
                    putImage(file.getName(), file.getAbsolutePath());
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        }).start();
    }

    /**
     * Runs on the upload thread. The object key is Config.OSS_FILE plus a time string plus
     * StringUtil.str2HexStr of the file name. The CRC64 setting enables the SDK's integrity check
     * on the upload.
     */
    public void putImage(String fileName, String filePath) {

        OSSLog.logDebug("create PutObjectRequest ");
        // 构造上传请求
        String timeStr = StringUtil.getTimeStr();
        // timeStr is computed once so that the stored key and the url built below name the same
        // object.
        PutObjectRequest put = new PutObjectRequest("hdxr-oss", Config.OSS_FILE + timeStr + StringUtil.str2HexStr(fileName), filePath);
        put.setCRC64(OSSRequest.CRC64Config.YES);
        try {
            PutObjectResult putResult = Config.StsOss.putObject(put);
            // url and headUrl are set only after putObject returns without throwing, and before
            // message 3, so the Handler loads the uploaded image. The new address is sent to the
            // server only when the user presses save.
            this.url = Config.OSS_FILE_url + Config.OSS_FILE + timeStr + StringUtil.str2HexStr(fileName);
            LogUtils.d(TAG, this.url);
            postUserInfoBean.setHeadUrl(this.url);
            Log.d("PutObject", "UploadSuccess");
            Log.d("ETag", putResult.getETag());
            Log.d("RequestId", putResult.getRequestId());
            handler.sendEmptyMessage(3);

        } catch (ClientException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(0);
        } catch (ServiceException e) {
            e.printStackTrace();
            Log.e("RequestId", e.getRequestId());
            Log.e("ErrorCode", e.getErrorCode());
            Log.e("HostId", e.getHostId());
            Log.e("RawMessage", e.getRawMessage());
            Message msg = new Message();
            msg.what = 1;
            msg.obj = e.getRawMessage();
            handler.sendMessage(msg);
        }
    }


}
