/*
 * Connects TravelIndexActivity to the activity_travel_index layout and handles taps on its header.
 * getLayoutId names the layout, and initView sets the status bar, keeps the activity in mContext
 * and sets a fixed title. The binding class fills the annotated fields and sends clicks on the
 * search icon, the search bar and the title image to onViewClicked. A click on the title image
 * starts ExpresswayServiceIndexActivity, using mContext as the Intent's context.
 */
package com.galvirix.luchengjia.ui.activity.index.travel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.ui.activity.index.expressway_service.ExpresswayServiceIndexActivity;

/**
 * 首页详情数据
 */
public class TravelIndexActivity extends BaseActivity {
    private static final String TAG = "TravelIndexActivity";

    /**
     * Set in initView and used only as the Intent's context in onViewClicked; before initView runs
     * it is null.
     */
    private Context mContext;


    @BindView(R.id.iv_travel_index_search_icon)
    ImageView ivTravelIndexSearchIcon;
    @BindView(R.id.et_title_search)
    EditText etTitleSearch;
    @BindView(R.id.tv_travel_index_search)
    TextView tvTravelIndexSearch;
    @BindView(R.id.linearLayout)
    RelativeLayout linearLayout;
    @BindView(R.id.cl_search_title)
    ConstraintLayout clSearchTitle;
    @BindView(R.id.iv_index_travel_index_title)
    ImageView iv_index_travel_index_title;
    @BindView(R.id.tv_index_travel_index_introduce)
    TextView tvIndexTab11Introduce;
    @BindView(R.id.tv_index_travel_index_near)
    TextView tvIndexTab11Near;
    @BindView(R.id.tv_index_travel_index_score)
    TextView tvIndexTab11Score;
    @BindView(R.id.tv_index_travel_index_range)
    TextView tvIndexTab11Range;
    @BindView(R.id.iv_index_travel_index_location)
    ImageView ivIndexTab11Location;
    @BindView(R.id.tv_travel_index_hot)
    TextView tvTravelIndexHot;
    @BindView(R.id.iv_travel_index_hot_more)
    ImageView ivTravelIndexHotMore;
    @BindView(R.id.tv_travel_index_hot_jingdian)
    TextView tvTravelIndexHotJingdian;
    @BindView(R.id.iv_travel_index_hot_jingdian_more)
    ImageView ivTravelIndexHotJingdianMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_travel_index;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBar();
        // Must be assigned before any click reaches onViewClicked, since building the Intent there
        // reads it.
        mContext=this;
        setTitle("邯郸旅游线路精选");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * The binding class installs this handler on all three listed ids through debouncing
     * listeners, so one tap arrives here once.
     */
    @OnClick({R.id.iv_index_travel_index_title, R.id.iv_travel_index_search_icon, R.id.cl_search_title})
    public void onViewClicked(View view) {
        // When verifyClickTime reports true the click is dropped before the switch, so no screen
        // opens.
        if (verifyClickTime()) return;

        switch (view.getId()) {
            // Only the title image id is matched; it opens ExpresswayServiceIndexActivity on top
            // of this screen.
            case R.id.iv_index_travel_index_title:
                startActivity(new Intent(mContext, ExpresswayServiceIndexActivity.class));
                break;
        }
    }
}
