/*
 * Shows today's date, the current time, the temperature and a weather description for the city in
 * Config.cityCode. It fetches these over HTTP when an EventBus message with key "getWeather"
 * arrives. initView registers the fragment on the default EventBus and onDestroyView unregisters
 * it, so event-driven requests only happen while the view exists. getWeather sends the city code
 * as a GET parameter and parses the reply into WeatherBean. On code 200 it fills four text views,
 * using the first live entry and the device clock. Any other code goes to
 * RequestMsgUtil.checkCode.
 */
package com.galvirix.luchengjia.ui.activity.index;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseFragment;
import com.galvirix.luchengjia.bean.index.WeatherBean;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.myutilslibrary.utils.DateUtils;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexFragmentTab1_2 extends BaseFragment {


    /**
     * Filled by IndexFragmentTab1_2_ViewBinding from the matching id; null before binding and
     * after unbind.
     */
    @BindView(R.id.tv_index_tab1_2_date)
    TextView tvIndexTab12Date;
    @BindView(R.id.view_index_tab1_2_tianqi)
    View viewIndexTab12Tianqi;
    @BindView(R.id.tv_index_tab1_2_time)
    TextView tvIndexTab12Time;
    @BindView(R.id.tv_index_tab1_2_wendu)
    TextView tvIndexTab12Wendu;
    @BindView(R.id.tv_index_tab1_2_tianqi_2)
    TextView tvIndexTab12Tianqi2;

    /**
     * Captured in initView and later passed to RequestMsgUtil.checkCode when the weather reply
     * carries a non-200 code.
     */
    private Context mContext;
    private Intent intent;
    private static final String TAG = "IndexFragmentTab1_2";
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_tab1_2;
    }


    @Override
    protected void initView() {
        super.initView();

        // The context is stored before registering, so it is set before any event can start
        // getWeather. EventBus throws if this object is registered twice, so initView must not run
        // again without an onDestroyView in between.
        mContext=getContext();
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so getWeather starts from there; any key other than
     * "getWeather" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msg) {
        String key = msg.getKey();
        switch (key) {
            case "getWeather"://请求天气
                getWeather();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // This pairs with the register call in initView. After it, posted "getWeather" messages no
        // longer reach this fragment, whose bound views are being released.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The four clickable text views all land here; they match the views that the binding class
     * wires to this method.
     */
    @OnClick({R.id.tv_index_tab1_2_date, R.id.tv_index_tab1_2_time,R.id.tv_index_tab1_2_wendu,R.id.tv_index_tab1_2_tianqi_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * 获取天气预报（高德）
     */
    public void getWeather(){
        Map<String,String> map = new HashMap<>();
        // The only request parameter is the city code, read from Config each time the method runs,
        // so a change to Config.cityCode affects the next request.
        map.put("city", Config.cityCode);
        LogUtils.d(TAG,"getWeather222.map="+map.toString());

        try {
            OkhttpUtil.okHttpGet("http://203.0.113.10:8080/common/weather/getGdWeather", map, new CallBackUtil.CallBackString() {
                        @Override
                        public void onFailure(int code, String errorMessage){
                                LogUtils.d(TAG,"onFailure错误"+code+errorMessage);
                        }

                        @Override
                        public void onResponse(String jsonData,Response response) throws IOException {
                            String json = jsonData.toString();

                                LogUtils.d(TAG,  "getWeather222.json" + json);
                                // The reply must parse into WeatherBean and carry a code; data is
                                // only read when that code is 200.
                                WeatherBean bean = JsonUtils.json2Bean(json,WeatherBean.class);
                                final int code = bean.getCode();
                                if(code==200){
                                    // Only the first element of the lives list is shown.
                                    WeatherBean.DataBean.LivesBean livesBean = bean.getData().getLives().get(0);

                                    // Date and time come from the device clock when the reply
                                    // arrives, not from the response.
                                    tvIndexTab12Date.setText(DateUtils.getToday());

                                    // A 24-hour pattern, so a reply arriving at 2:05 PM shows
                                    // "14:05".
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                                    String date = simpleDateFormat.format(new Date());
                                    tvIndexTab12Time.setText(date);

                                    tvIndexTab12Wendu.setText(livesBean.getTemperature()+"\u2103");
                                    tvIndexTab12Tianqi2.setText(livesBean.getWeather());

                                } else {
                                    // Non-200 codes are handed to RequestMsgUtil with this context
                                    // and the query-failure message; the views are left unchanged.
                                    RequestMsgUtil.checkCode(mContext,code,"查询天气异常");
                                }
                        }
                    }
            );

        } catch (Exception e) {
            // Only exceptions thrown while the request is being issued land here; errors inside
            // the callbacks happen later and are not caught by this block.
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

}
