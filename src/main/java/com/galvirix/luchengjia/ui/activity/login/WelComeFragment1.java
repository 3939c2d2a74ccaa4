/*
 * Welcome page fragment whose only job is to hand its layout id to BaseFragment.
 */
package com.galvirix.luchengjia.ui.activity.login;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseFragment;

public class WelComeFragment1 extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wel_come_fragment1;
    }

}
