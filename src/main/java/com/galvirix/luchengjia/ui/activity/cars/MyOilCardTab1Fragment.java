/*
 * Fragment that supplies only its layout id, leaving all other behaviour to BaseFragment.
 */
package com.galvirix.luchengjia.ui.activity.cars;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseFragment;

/**
 * 我的油卡：每个标签页（待使用/已分配/已使用/已生效）一个实例
 */
public class MyOilCardTab1Fragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_oil_card_tab1;
    }
}
