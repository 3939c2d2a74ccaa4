/*
 * Activity that reports its layout through getLayoutId and, once the base initView has run, sets a
 * fixed screen title.
 */
package com.galvirix.luchengjia.ui.activity.cars;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;

public class MyCarsVideoActivity extends BaseActivity {
    @Override
    protected void initView() {
        super.initView();
        setTitle("异常事件通知");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_cars_video;
    }


}
