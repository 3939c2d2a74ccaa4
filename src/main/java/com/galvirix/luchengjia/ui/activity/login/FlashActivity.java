/*
 * Runs the launch screen: it shows a user-agreement panel until the agreement is accepted, then
 * asks the server whether a newer app version exists. toUpdate stores the server's version name,
 * code, description, download URL and force flag in shared preferences. showUpdateDialog reads
 * them back and either shows an upgrade dialog or hands off to the welcome or main screen after
 * one second. The fields isCompel, show and mUpdateManager are shared by the dialog buttons and
 * the permission callback, so the download path depends on showUpdateDialog having run first.
 */
package com.galvirix.luchengjia.ui.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.luchengjia.MainActivity;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.UpdateBean;
import com.galvirix.luchengjia.bean.UserInfoBean;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.luchengjia.ui.activity.my.UserPersonalActivity;
import com.galvirix.luchengjia.ui.activity.my.UserPrivacyActivity;
import com.galvirix.luchengjia.utils.AnimationUtil;
import com.galvirix.luchengjia.utils.update.UpdateManager;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.SPUtils;
import com.galvirix.myutilslibrary.utils.StatusBarUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.Utils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class FlashActivity extends BaseActivity {
    private Intent intent;
    private AlertDialog.Builder dialog;
    /**
     * Set in showUpdateDialog from UpdateManager and compared there against the server's version.
     */
    private double localVersion;
    private String apk_versionname;
    private String apk_versioncode;
    private String apk_description;
    /**
     * Filled from the response in toUpdate, then overwritten from preferences (default false) in
     * showUpdateDialog; when true, both ways of skipping the upgrade exit the app instead of
     * continuing.
     */
    private Boolean isCompel;//强制升级
    private Context mContext;
    private String token;
    private String apk_url;
    /**
     * Created in showUpdateDialog and used only after storage permission is granted, to open the
     * download dialog.
     */
    private UpdateManager mUpdateManager;
    private static String TAG = "FlashActivity";
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_agreement_text)
    TextView tvAgreementText;
    @BindView(R.id.tv_agreement_ok)
    TextView tvAgreementOk;
    @BindView(R.id.tv_agreement_no)
    TextView tvAgreementNo;
    @BindView(R.id.ll_agreement_button)
    LinearLayout llAgreementButton;
    @BindView(R.id.rl_agreement)
    RelativeLayout rlAgreement;
    @BindView(R.id.rl_agreement_sm)
    RelativeLayout rlAgreementSm;
    /**
     * Assigned only in showUpdateDialog when an upgrade dialog is displayed; the cancel button and
     * the permission result dismiss it through this handle.
     */
    private AlertDialog show;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flash;
    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarUtils.setColor(getWindow(), getColor(R.color.transparent));
        setStatusBar();
        mContext = this;
        token = (String) SPUtils.get(this, Config.TOKEN, "");
        // 底部移入动画
        AnimationUtil.with().bottomMoveToViewLocation(rlAgreementSm, 500);
        // The agreement flag from sHelper decides the first step: without it the panel stays
        // visible and the update check waits for the OK button in onClick; with it the panel is
        // hidden and the check starts at once.
        if (!sHelper.getIsAgreement()) {
            rlAgreement.setVisibility(View.VISIBLE);
            rlAgreementSm.setVisibility(View.VISIBLE);
        } else {
            rlAgreement.setVisibility(View.GONE);
            rlAgreementSm.setVisibility(View.GONE);
            toUpdate("common");
        }
        // The span ranges are character offsets into this sentence, end exclusive: 11 to 17 covers
        // the bracketed user-agreement title and 18 to 24 the bracketed privacy-agreement title,
        // so any change to the wording needs both ranges recomputed.
        SpannableStringBuilder spannableString1 = new SpannableStringBuilder();
        spannableString1.append("我们依据相关法律制定了《用户协议》和《隐私协议》，请您在点击同意之前仔细阅读并充分理解相关条款。");
        spannableString1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent1 = new Intent(FlashActivity.this, UserPersonalActivity.class);
                startActivity(intent1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws each link in the main selected colour and removes the default underline.
                ds.setColor(getResources().getColor(R.color.color_main_selected, null));
                ds.setUnderlineText(false);
            }
        }, 11, 17, 0);
        spannableString1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent1 = new Intent(FlashActivity.this, UserPrivacyActivity.class);
                startActivity(intent1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_main_selected, null));
                ds.setUnderlineText(false);
            }
        }, 18, 24, 0);
        // LinkMovementMethod lets taps reach the ClickableSpan callbacks; setting the text as
        // SPANNABLE keeps the spans attached.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannableString1, TextView.BufferType.SPANNABLE);
    }

    /**
     * Runs on the Timer's own background thread after the one-second delay scheduled when no
     * upgrade is needed.
     */
    class Checktask extends TimerTask {
        @Override
        public void run() {
            checkIsFirstLauncher();
        }
    }

    /**
     * Reached from three places: the delayed Checktask, the cancel button of a non-forced upgrade,
     * and a storage-permission refusal for a non-forced upgrade; finishing keeps the launch screen
     * off the back stack.
     */
    private void checkIsFirstLauncher() {
        //首次启动先看引导页
        Intent mainIntent = new Intent(this, sHelper.getIsFirstIn() ? WelcomeActivity.class : MainActivity.class);
        startActivity(mainIntent);
        finish();
    }

    // 根据Token获取用户的信息
    public synchronized void getUserInfo() {
        // On code 200 it stores the phone number in Config.MOBILE and opens MainActivity directly;
        // any other code or a failed request is passed to RequestMsgUtil.checkCode together with
        // this URL, and the progress dialog is dismissed in each branch.
        String url = "http://203.0.113.10:8080/api/sys/user/info";
        try {
            OkhttpUtil.okHttpGet(url, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String msg) {
                    LogUtils.d(TAG, "onFailure错误" + code + msg);
                    dismissFragmentDialog();

                    RequestMsgUtil.checkCode(mContext, code, msg, url);
                }

                @Override
                public void onResponse(String response, Response response2) throws IOException {
                    dismissFragmentDialog();
                    String json = response.toString();
                    LogUtils.d(TAG, "json:" + json);
                    UserInfoBean loginBean = JsonUtils.json2Bean(json, UserInfoBean.class);
                    int code = loginBean.getCode();
                    if (code == 200) {
                        Config.MOBILE = loginBean.getData().getPhone();
                        Intent mainIntent = new Intent(mContext, MainActivity.class);
                        startActivity(mainIntent);
                        finish();
                    } else {
                        RequestMsgUtil.checkCode(mContext, code, loginBean.getMsg(), url);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dismissFragmentDialog();
        }
    }

    /**
     * OK hides both agreement layers, persists acceptance through sHelper so later launches skip
     * the panel, and starts the update check; the refuse button only finishes the activity.
     */
    @Override
    @OnClick({R.id.tv_agreement_ok, R.id.tv_agreement_no})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agreement_ok:
                rlAgreement.setVisibility(View.GONE);
                rlAgreementSm.setVisibility(View.GONE);
                sHelper.setIsAgreement(true);
                toUpdate("common");
                break;
            case R.id.tv_agreement_no:
                finish();
                break;
        }
    }


    /**
     * APP通配更新接口
     */
    public synchronized void toUpdate(String channel) {
        // The progress dialog opened here is closed in every outcome: request failure, a non-200
        // code, a 200 response before the upgrade dialog, or an exception while issuing the
        // request.
        showFragmentDialog("");
        String url = "http://203.0.113.10:8080/common/app/checkUpgrade";
        // The channel value is sent with the GET as the channel parameter; both callers pass
        // "common".
        Map<String, String> map = new HashMap<String, String>();
        map.put("channel", channel);
        LogUtils.d(TAG, "toUpdate.map=" + map.toString());
        try {
            OkhttpUtil.okHttpGet(url, map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String msg) {
                    dismissFragmentDialog();
                    LogUtils.d(TAG, "onFailure错误" + code + msg);

                    RequestMsgUtil.checkCode(mContext, code, msg, url);
                }

                @Override
                public void onResponse(String response, Response response2) throws IOException {
                    String json = response.toString();
                    LogUtils.d(TAG, "toUpdate.json=" + json);
                    UpdateBean bean = JsonUtils.json2Bean(json, UpdateBean.class);
                    int code = bean.getCode();
                    if (code == 200) {
                        UpdateBean.DataBean data = bean.getData();
                        // A 200 response without data skips the preference writes, but
                        // showUpdateDialog still runs afterwards and works from whatever values
                        // earlier checks stored.
                        if (data != null) {
                            String title = data.getTitle();
                            String latestVersion = data.getLatestVersion();
                            String content = data.getContent();
                            String downloadUrl = data.getDownloadUrl();
                            isCompel = data.isForceUpdate();
                            if (data.isShow() != null) {
                                Config.MODEL_IS_SHOW = data.isShow();
                            }
                            // Each field is written only when present, so an empty or missing
                            // value leaves the previously stored value in place rather than
                            // clearing it.
                            if (!StringUtil.isEmpty(title)) {
                                SPUtils.put(mContext, Config.APK_VERSIONNAME, title);
                            }
                            if (!StringUtil.isEmpty(latestVersion)) {
                                SPUtils.put(mContext, Config.APK_VERSIONCODE, latestVersion);
                            }
                            if (!StringUtil.isEmpty(content)) {
                                SPUtils.put(mContext, Config.APK_DESCRIPTION, content);
                            }
                            if (!StringUtil.isEmpty(downloadUrl)) {
                                SPUtils.put(mContext, Config.APK_URL, downloadUrl);
                            }
                            if (isCompel != null) {
                                SPUtils.put(mContext, Config.APK_IS_COMPEL, isCompel);
                            }
                            // Tells other EventBus subscribers that fresh update data has been
                            // stored.
                            EventBus.getDefault().post(new MessageEvent("checkUpdate"));
                        }
                        dismissFragmentDialog();
                        showUpdateDialog();
                    } else {
                        dismissFragmentDialog();

                        RequestMsgUtil.checkCode(mContext, code, bean.getMsg(), url);
                    }
                }
            });
        } catch (Exception e) {
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    public void showUpdateDialog() {
        // Reads the update data back from preferences rather than from the response, with empty
        // strings and false as defaults when nothing was stored.
        apk_versionname = (String) SPUtils.get(mContext, Config.APK_VERSIONNAME, "");
        apk_versioncode = (String) SPUtils.get(mContext, Config.APK_VERSIONCODE, "");
        apk_description = (String) SPUtils.get(mContext, Config.APK_DESCRIPTION, "");
        isCompel = (Boolean) SPUtils.get(mContext, Config.APK_IS_COMPEL, false);
        apk_url = (String) SPUtils.get(mContext, Config.APK_URL, "");
        mUpdateManager = new UpdateManager(mContext);
        localVersion = UpdateManager.getLocalVersion(mContext);
        // The upgrade dialog appears only when the server version parsed by UpdateManager is
        // strictly greater than the installed one; an equal version falls through to the delayed
        // hand-off.
        double apkVersion = UpdateManager.getServerVersion(apk_versioncode);
        if (apkVersion > localVersion) {
            dialog = new AlertDialog.Builder(mContext);
            View view = View.inflate(mContext, R.layout.pop_item_common_update, null);
            TextView tv1 = (TextView) view.findViewById(R.id.tv1);
            TextView tv2 = (TextView) view.findViewById(R.id.tv2);
            TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
            TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
            // Not cancelable, so back presses and outside taps cannot dismiss it; the two buttons
            // are the only ways out.
            dialog.setCancelable(false);
            dialog.setView(view).create();
            show = dialog.show();
            // A forced update adds a warning to the title line that the product cannot be used
            // without upgrading.
            if (!isCompel) {
                tv1.setText("发现新版本：" + apk_versionname);
            } else {
                tv1.setText("发现新版本：" + apk_versionname + "，注意：此版本不升级将无法使用本产品");
            }
            tv2.setText("更新内容：" + apk_description);
            tv_left.setText("取消");
            tv_left.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!isCompel) {
                        show.dismiss();
                        checkIsFirstLauncher();
                    } else {
                        //强制升级
                        Utils.exitApp();
                    }
                }
            });
            tv_right.setText("升级");
            tv_right.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Request code 1 links this request to the case handled in
                    // onRequestPermissionsResult; the dialog stays open until that result arrives.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            });
        } else {
            //无需升级，延时进入主页
            Timer timer = new Timer();
            timer.schedule(new Checktask(), 1000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // An empty grantResults array is treated the same as a refusal.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Waits 500 ms on the main thread before dismissing the upgrade dialog and
                    // handing over to UpdateManager's download dialog.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            show.dismiss();
                            mUpdateManager.showDownloadDialog(FlashActivity.this);
                        }
                    }, 500);
                } else {
                    ToastUtils.show(mContext, "您拒绝了更新权限");
                    // A refusal follows the same rules as the cancel button: a non-forced update
                    // continues into the app, a forced one exits it.
                    dismissFragmentDialog();
                    if (!isCompel) {
                        show.dismiss();
                        checkIsFirstLauncher();
                    } else {
                        //强制升级
                        Utils.exitApp();
                    }
                }
                break;
            }
        }
        // Forwarded to the superclass for every request code, including 1.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
