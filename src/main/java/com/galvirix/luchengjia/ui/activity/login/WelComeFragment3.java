/*
 * Final welcome page: tapping its go view posts a "WelcomeActivity" EventBus message, and
 * whichever subscriber handles that key reacts.
 */
package com.galvirix.luchengjia.ui.activity.login;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseFragment;
import com.galvirix.luchengjia.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class WelComeFragment3 extends BaseFragment {
    @BindView(R.id.iv_go)
    TextView ivGo;

    @OnClick(R.id.iv_go)
    public void onClick() {
        // The message carries only this key; no page index or other data is sent.
        EventBus.getDefault().post(new MessageEvent("WelcomeActivity"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wel_come_fragment3;
    }
}
