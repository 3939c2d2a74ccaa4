/*
 * Runs the system-settings screen. initView shows the current cache size and local version name,
 * and shows or hides the account, password and push rows based on Config.MODEL_IS_SHOW.
 * onViewClicked routes taps on the bound rows to other screens, to a cache-clear dialog, to an
 * update check or to a logout confirmation. Logout posts to the server; on code 200 it removes the
 * stored token, blanks the in-memory login fields and restarts MainActivity in a new task.
 * mContext and mUpdateManager are assigned in initView, so the other methods rely on it having run
 * first. initRegId posts a registration request and calls toLogout when that succeeds.
 */
package com.galvirix.luchengjia.ui.activity.my;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.luchengjia.MainActivity;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.BaseStringBean;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.luchengjia.utils.update.UpdateManager;
import com.galvirix.myutilslibrary.base.BaseBean;
import com.galvirix.myutilslibrary.utils.DialogUtils;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.SPUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.cache.CurrentCacheSizeUtils;
import com.galvirix.myutilslibrary.utils.cache.FileCacheUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class MySettingActivity extends BaseActivity {

    private static final String TAG = "MySettingActivity";

    @BindView(R.id.rl_my_setting_cancel_account)
    RelativeLayout rlMySettingCancelAccount;
    @BindView(R.id.rl_my_setting_clear)
    RelativeLayout rl_my_setting_clear;
    @BindView(R.id.tv_my_setting_clear)
    TextView tvMySettingClear;
    @BindView(R.id.rl_my_setting_version)
    RelativeLayout rlMySettingVersion;
    @BindView(R.id.tv_my_setting_version)
    TextView tvMySettingVersion;
    @BindView(R.id.rl_my_setting_account)
    RelativeLayout rl_my_setting_account;
    @BindView(R.id.rl_my_setting_change_password)
    RelativeLayout rlMySettingChangePassword;
    @BindView(R.id.rl_my_setting_push)
    RelativeLayout rl_my_setting_push;
    @BindView(R.id.rl_my_setting_logout)
    RelativeLayout rlMySettingLogout;
    @BindView(R.id.rl_my_setting_user_personal)
    RelativeLayout rlMySettingUserPersonal;
    @BindView(R.id.rl_my_setting_user_privacy_more)
    RelativeLayout rlMySettingUserPrivacyMore;
    @BindView(R.id.iv_my5)
    ImageView ivMy5;
    @BindView(R.id.iv_my_setting_user_personal)
    ImageView ivMySettingUserPersonal;
    @BindView(R.id.iv_my_setting_user_personal_more)
    ImageView ivMySettingUserPersonalMore;
    @BindView(R.id.iv_my_setting_user_privacy)
    ImageView ivMySettingUserPrivacy;
    @BindView(R.id.tv_my_setting_user_personal)
    TextView tvMySettingUserPersonal;
    @BindView(R.id.tv_my_setting_user_privacy)
    TextView tvMySettingUserPrivacy;
    @BindView(R.id.iv_my_setting_user_privacy_more)
    ImageView ivMySettingUserPrivacyMore;
    @BindView(R.id.iv_my8)
    ImageView ivMy8;
    @BindView(R.id.iv_my_setting_clear)
    ImageView ivMySettingClear;
    @BindView(R.id.iv_my_setting_clear_more)
    ImageView ivMySettingClearMore;
    @BindView(R.id.iv_my_more5)
    ImageView ivMyMore5;
    @BindView(R.id.iv_my_setting_version_more)
    ImageView ivMySettingVersionMore;
    @BindView(R.id.iv_my_setting_cancel_account)
    ImageView ivMySettingCancelAccount;
    @BindView(R.id.iv_my_setting_logout)
    ImageView ivMySettingLogout;

    /**
     * Created in initView; supplies the local version name and number and shows the update notice
     * dialog.
     */
    private UpdateManager mUpdateManager;
    private Context mContext; //上下文对象
    /**
     * One field shared by every navigation case in onViewClicked; each tap overwrites it before
     * starting the next screen.
     */
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_setting;
    }

    @Override
    protected void initView() {
        // The base class setup runs first, then the title is set to the system-settings heading.
        super.initView();
        setTitle("系统设置");

        mContext = this;
        mUpdateManager = new UpdateManager(mContext); //版本更新

        // If computing the cache size throws, the exception is only printed and the label keeps
        // its layout text.
        try {
            //获取所有缓存的大小
            String totalCacheSize = new CurrentCacheSizeUtils().getTotalCacheSize(); //计算应用缓存总大小

            tvMySettingClear.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //是否要显示：账号与安全
        if (Config.MODEL_IS_SHOW) {
            rl_my_setting_account.setVisibility(View.VISIBLE);
            rlMySettingChangePassword.setVisibility(View.VISIBLE);
            rl_my_setting_push.setVisibility(View.VISIBLE);
        }else{
            rl_my_setting_account.setVisibility(View.GONE);
            rlMySettingChangePassword.setVisibility(View.GONE);
            rl_my_setting_push.setVisibility(View.GONE);
        }

        //获取local版本信息
        String localVersionName = mUpdateManager.getLocalVersionName(mContext);
        // String.valueOf turns a null version name into the text "null" rather than throwing.
        tvMySettingVersion.setText(String.valueOf(localVersionName));
    }

    /**
     * Shows a progress dialog and posts type "2" and platform "android" as form fields. With code
     * 200 and non-empty data it goes on to toLogout. With code 200 and empty data it shows a retry
     * toast. Any other code dismisses the dialog and passes the code, message and url to
     * RequestMsgUtil.checkCode.
     */
    private void initRegId() {
        showFragmentDialog("");
        Map<String,String> map = new HashMap<>();
        map.put("type","2");
        map.put("platform","android");
        LogUtils.d(TAG,"initRegId.map="+map.toString());

        try {
            String url = "http://203.0.113.1:8080//api/sys/user/regMsgRegId";
            OkhttpUtil.okHttpPost(url,map,new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String message) {
                    // A transport-level failure closes the progress dialog before the error is
                    // handed to checkCode together with the request url.
                    dismissFragmentDialog();
                    LogUtils.d(TAG,"onFailure错误"+code+message);
                    RequestMsgUtil.checkCode(mContext,code,message,url);
                }

                @Override
                public void onResponse(String response, Response response1) throws IOException {
                    // The body is parsed as a BaseStringBean, whose data is a string; only its
                    // emptiness decides whether logout follows.
                    BaseStringBean baseStringBean = JsonUtils.json2Bean(response.toString(),BaseStringBean.class);
                    int code = baseStringBean.getCode();
                    if (code==200){
                        String data = baseStringBean.getData();
                        if (!StringUtil.isEmpty(data)){
                            LogUtils.d(TAG,"极光解除绑定成功");
                            toLogout();
                        }else{
                            ToastUtils.show(mContext,"退出登录失败，请重试");
                            LogUtils.d(TAG,"极光解除绑定失败");
                        }
                    }else{
                        dismissFragmentDialog();
                        RequestMsgUtil.checkCode(mContext,code,baseStringBean.getMsg(),url);
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown by the okHttpPost call itself land here; they close the
            // dialog and are printed.
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }
    //退出登录
    public void toLogout() {

        try {
            String url = "http://203.0.113.1:8080/auth/logout";
            OkhttpUtil.okHttpPost(url,new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String message) {
                    dismissFragmentDialog();
                    RequestMsgUtil.checkCode(mContext,code,message);
                    LogUtils.d(TAG, "onFailure错误" + code + message);
                }

                @Override
                public void onResponse(String response, Response response1) throws IOException {
                    String json = response.toString();
                    LogUtils.d(TAG, "json" + json);

                    BaseBean baseBean = JsonUtils.json2Bean(json, BaseBean.class);
                    int code = baseBean.getCode();
                    if (code == 200) {
                        //清空token
                        SPUtils.remove(mContext, Config.TOKEN);//token
                        Config.Login_TOKEN = "";
                        Config.MOBILE = "";
                        //返回首页
                        Intent intent = new Intent(mContext, MainActivity.class);
                        // CLEAR_TASK together with NEW_TASK removes every activity in the task
                        // before MainActivity starts, so Back cannot return to a logged-in screen;
                        // finish then ends this one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }else{
                        // A non-200 reply leaves the session untouched and only reports the code
                        // and message through checkCode, without the url.
                        RequestMsgUtil.checkCode(mContext,code,baseBean.getMsg());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 是否清除缓存
     */
    public void toQingchuHuancun() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.pop_item_common, null);
        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);
        TextView tv_left = view.findViewById(R.id.tv_left);
        TextView tv_right = view.findViewById(R.id.tv_right);

        builder.setView(view)
                .create();
        // This is the dialog actually on screen; both buttons below dismiss this instance.
        final AlertDialog show = builder.show();

        //设置内容
        tv1.setText("是否清除缓存？");
        // INVISIBLE hides the second line but keeps its space in the layout, unlike GONE.
        tv2.setVisibility(View.INVISIBLE);

        //设置按钮1
        tv_left.setText("取消");
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });
        //设置按钮2
        tv_right.setText("清除");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除所有缓存
                FileCacheUtils.clearAllCache();

                //获取清除后缓存大小
                try {
                    String totalCacheSize = FileCacheUtils.getTotalCacheSize(); //计算应用缓存总大小
                    tvMySettingClear.setText(totalCacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                show.dismiss();
            }
        });
    }

    /**
     * 点击事件
     * @param view
     */
    @OnClick({R.id.rl_my_setting_version, R.id.rl_my_setting_logout, R.id.rl_my_setting_account, R.id.rl_my_setting_push, R.id.rl_my_setting_cancel_account,R.id.rl_my_setting_clear, R.id.rl_my_setting_change_password,R.id.rl_my_setting_user_personal,R.id.rl_my_setting_user_privacy_more, R.id.tv_my_setting_version})
    public void onViewClicked(View view) {
        //判断是否为重复点击
        if (verifyClickTime()) {
            return;
        }
        // Only ids listed in the @OnClick annotation can arrive here; an id without a case falls
        // through the switch and does nothing.
        switch (view.getId()) {
            //账号与安全
            case R.id.rl_my_setting_account:
                intent = new Intent(mContext, MySettingAccountActivity.class);
                // Config.MOBILE is passed as the "mobile" extra, so after logout it is the empty
                // string.
                intent.putExtra("mobile", Config.MOBILE);
                startActivity(intent);
                break;
            //修改密码
            case R.id.rl_my_setting_change_password:
                intent = new Intent(mContext, PasswordResetActivity.class);
                intent.putExtra("mobile", Config.MOBILE);
                startActivity(intent);
                break;
            //消息推送
            case R.id.rl_my_setting_push:
                intent = new Intent(mContext, MySettingPushActivity.class);
                startActivity(intent);
                break;
            //退出当前用户
            case R.id.rl_my_setting_logout:
                // The confirm button closes the dialog and calls toLogout directly, without the
                // registration step in initRegId.
                DialogUtils.showActivityAlertDialog(this, mContext,"提示","是否退出当前账号？","确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        toLogout();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                break;
            //注销账号
            case R.id.rl_my_setting_cancel_account:
                intent = new Intent(mContext, CancelAccountActivity.class);
                startActivity(intent);
                break;
                //版本更新
            case R.id.rl_my_setting_version:
            // Both the version row and its text trigger the same update check.
            case R.id.tv_my_setting_version:
                double localVersion = mUpdateManager.getLocalVersion(mContext);
                // Reads the stored version string, defaulting to "" when none has been saved.
                String apk_versioncode = (String)SPUtils.get(mContext, Config.APK_VERSIONCODE, "");
                LogUtils.d(TAG,"localVersion="+localVersion);
                LogUtils.d(TAG,"apk_versioncode="+apk_versioncode);

                // An empty stored value leaves versionCode at 0.0. For example, if
                // getServerVersion returns 2.0 and the local version is 1.5, then 2.0 > 1.5 and
                // the notice dialog opens. If both are 1.5, the toast says the app is already up
                // to date.
                double versionCode = 0.0;
                if (!StringUtil.isEmpty(apk_versioncode)){
                    versionCode = UpdateManager.getServerVersion(apk_versioncode);
                }
                //版本判断是否最新
                if (versionCode <= localVersion) {
                    ToastUtils.show(mContext, "当前已是最新版本");
                }else {
                    mUpdateManager.showNoticeDialog(this);
                }
                break;
            //清除缓存
            case R.id.rl_my_setting_clear:
                toQingchuHuancun();
                break;
            //个人信息收集清单
            case R.id.rl_my_setting_user_personal:
                intent = new Intent(mContext, UserPersonalActivity.class);
                startActivity(intent);
                break;
            //隐私协议
            case R.id.rl_my_setting_user_privacy_more:
                intent = new Intent(mContext, UserPrivacyActivity.class);
                startActivity(intent);
                break;
        }

    }

}
