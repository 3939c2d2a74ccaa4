/*
 * Turns push-message binding on or off from a single Switch. initView restores the checked state
 * from the SPUtils value stored under Config.JPUSH_STATUS. Each click posts the new state to
 * Client.USER_regMsgRegId, with type "1" to bind or "2" to unbind. The stored value is written
 * only after the server answers with code 200 and non-empty data. A failure callback or a rejected
 * reply flips the switch back to its state before the click.
 */
package com.galvirix.luchengjia.ui.activity.my;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.BaseStringBean;
import com.galvirix.luchengjia.common.Client;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.SPUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 消息推送：开关推送绑定（type 1 绑定，2 解绑），状态存于 SP JPUSH_STATUS
 */
public class MySettingPushActivity extends BaseActivity {
    private static final String TAG = "MySettingPushActivity";
    @BindView(R.id.sw_my_setting_push)
    Switch swMySettingPush;
    private Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_setting_push;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        setTitle("消息推送");
        // "1".equals(...) leaves the switch off for the "" default, for a stored "0", and for a
        // missing or non-string value.
        swMySettingPush.setChecked("1".equals(SPUtils.get(mContext, Config.JPUSH_STATUS, "")));
    }

    @OnClick(R.id.sw_my_setting_push)
    public void onViewClicked(View view) {
        // A Switch toggles itself before its click listener runs, so this is the state the user
        // just asked for. For example, tapping a switch that was off gives on == true and sends
        // type "1".
        final boolean on = swMySettingPush.isChecked();
        Map<String, String> map = new HashMap<>();
        map.put("type", on ? "1" : "2");
        map.put("platform", "android");
        LogUtils.d(TAG, "regMsgRegId.map=" + map);
        try {
            // The callbacks update views, so they rely on OkhttpUtil delivering them on the main
            // thread.
            OkhttpUtil.okHttpPost(Client.USER_regMsgRegId, map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    // Undoes the user's toggle so the switch matches the last stored state again.
                    swMySettingPush.setChecked(!on);
                    RequestMsgUtil.checkCode(mContext, code, errorMessage, Client.USER_regMsgRegId);
                }

                @Override
                public void onResponse(String json, Response response) throws IOException {
                    BaseStringBean bean = JsonUtils.json2Bean(json, BaseStringBean.class);
                    // Success needs both code 200 and non-empty data; a 200 reply with empty data
                    // is reverted like any other failure.
                    if (bean.getCode() == 200 && !StringUtil.isEmpty(bean.getData())) {
                        // Stored as "1" or "0", and "1" is the only value initView reads as on.
                        SPUtils.put(mContext, Config.JPUSH_STATUS, on ? "1" : "0");
                        ToastUtils.show(mContext, on ? "已开启消息推送" : "已关闭消息推送");
                    } else {
                        swMySettingPush.setChecked(!on);
                        RequestMsgUtil.checkCode(mContext, bean.getCode(), bean.getMsg(), Client.USER_regMsgRegId);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
