/*
 * Home fragment that sets up two tabs over a ViewPager of child fragments and drops the second tab
 * when Config.MODEL_IS_SHOW is off. It can also show an update prompt. showUpdateDialog compares a
 * version code stored in shared preferences against the installed version and, when the stored one
 * is higher, shows a custom dialog the user cannot cancel. Its upgrade button asks for storage
 * write permission with request code 1. onRequestPermissionsResult then uses the dialog and
 * UpdateManager that showUpdateDialog stored, so it only works after showUpdateDialog has shown a
 * dialog.
 */
package com.galvirix.luchengjia.ui.activity.index;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.MainFragmentAdapter;
import com.galvirix.luchengjia.base.BaseFragment;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.utils.update.UpdateManager;
import com.galvirix.myutilslibrary.utils.SPUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends BaseFragment {


    private static final String TAG = "IndexFragment";
    @BindView(R.id.tl_index_tabs)
    TabLayout tlIndexTabs;
    @BindView(R.id.vp_index_content)
    ViewPager vpIndexContent;
    private Context mContext;
    private Intent intent;
    private IndexFragmentTab1 indexFragmentTab1;
    private IndexFragmentTab2 indexFragmentTab2;
    /**
     * Kept as a field so initView can call notifyDataSetChanged after it removes the second page.
     */
    private MainFragmentAdapter adapter;
    List<Fragment> fragmentList = new ArrayList<>();
    private UpdateManager mUpdateManager;
    /**
     * Builder and shown dialog are kept in fields so the click listeners and the permission
     * callback can dismiss the same dialog later.
     */
    private AlertDialog.Builder dialog;
    private AlertDialog show;
    /**
     * When true, the prompt says the app cannot be used without upgrading, and both the cancel
     * button and a denied permission exit the app instead of closing the dialog.
     */
    private Boolean isCompel = false;


    @Override
    protected void initView() {
        super.initView();
        mContext = getContext();
        initTabData();
        // This relies on initTabData having already added two tabs. When the flag is off, the tab
        // at index 1 and its page are removed, so tabs and pages stay in step.
        if (!Config.MODEL_IS_SHOW) {
            tlIndexTabs.removeTab(tlIndexTabs.getTabAt(1));
            fragmentList.remove(indexFragmentTab2);
            adapter.notifyDataSetChanged();
        }


    }


    private void initTabData() {
        TabLayout.Tab tab = tlIndexTabs.newTab();
        TabLayout.Tab tab1 = tlIndexTabs.newTab();
        tab.setText("首页");
        tlIndexTabs.addTab(tab);
        tab1.setText("\u90af\u90f8");
        tlIndexTabs.addTab(tab1);


        indexFragmentTab1 = new IndexFragmentTab1();
        indexFragmentTab2 = new IndexFragmentTab2();


        // Clearing first makes sure the list holds exactly these two pages before it goes to the
        // adapter.
        fragmentList.clear();
        fragmentList.add(indexFragmentTab1);
        fragmentList.add(indexFragmentTab2);


        // With two pages this gives a limit of 1, so the page next to the current one stays alive.
        vpIndexContent.setOffscreenPageLimit(fragmentList.size() > 1 ? fragmentList.size() - 1 : 1);
        // The pages live inside this fragment, so they go through the child fragment manager and
        // not the activity's manager.
        adapter = new MainFragmentAdapter(getChildFragmentManager(), fragmentList);
        vpIndexContent.setAdapter(adapter);

        vpIndexContent.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlIndexTabs));
        //TabLayout选中监听
        tlIndexTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //Tab选中
                int position = tab.getPosition();
                vpIndexContent.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //Tab未选中
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //Tab重复选中
            }
        });
    }

    public void showUpdateDialog() {
        // Each value falls back to an empty string when nothing is stored. An empty code skips the
        // whole prompt.
        final String new_VERSION_CODE = (String) SPUtils.get(mContext, Config.APK_VERSIONCODE, "");
        String new_VERSION_NAME = (String) SPUtils.get(mContext, Config.APK_VERSIONNAME, "");
        String new_DESCRIPTION = (String) SPUtils.get(mContext, Config.APK_DESCRIPTION, "");
        mUpdateManager = new UpdateManager(mContext);
        Double localVersion = UpdateManager.getLocalVersion(mContext);
        if (!StringUtil.isEmpty(new_VERSION_CODE)) {
            // A stored code that is not a number (e.g. "1.0.1") counts as 0. The comparison is
            // numeric, so "10" beats "9".
            if (UpdateManager.getServerVersion(new_VERSION_CODE) > localVersion) {
                dialog = new AlertDialog.Builder(mContext);
                //  获取Dialog布局
                View view = View.inflate(mContext, R.layout.pop_item_common_update, null);
                TextView tv1 = (TextView) view.findViewById(R.id.tv1);
                TextView tv2 = (TextView) view.findViewById(R.id.tv2);
                TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
                TextView tvRight = (TextView) view.findViewById(R.id.tv_right);

                //  设置自定义布局
                dialog.setCancelable(false);
                dialog.setView(view).create();
                show = dialog.show();

                Window window = show.getWindow();
                Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
                WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
                // For example, a display 1080 px wide gives a dialog width of (int)(1080 * 0.95) =
                // 1026 px.
                p.width = (int) (d.getWidth() * 0.95);    // 宽度设置为屏幕的0.95
                p.gravity = Gravity.CENTER;
                window.setAttributes(p);     //设置生效
                if (isCompel) {
                    tv1.setText("发现新版本：" + new_VERSION_NAME + "，注意：此版本不升级将无法使用本产品");
                } else {
                    tv1.setText("发现新版本：" + new_VERSION_NAME);
                }


                tv2.setText("更新内容：" + new_DESCRIPTION);
                tvLeft.setText("取消");
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isCompel) {
                            Utils.exitApp();
                        } else {
                            show.dismiss();
                        }
                    }
                });

                tvRight.setText("升级");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request code 1 routes the answer to case 1 of
                        // onRequestPermissionsResult. The dialog stays open until that answer
                        // arrives.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                    }
                });


            }
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // grantResults is empty when the request is interrupted, so the length check sends
                // that case to the denied branch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                    // A Handler made with no arguments posts to the looper of the calling thread,
                    // here the main thread, so the dismiss and download dialog run on the UI
                    // thread.
                    Handler handler = new Handler();
                    // After 500 ms the update dialog closes and UpdateManager shows its download
                    // dialog on the host activity.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            show.dismiss();
                            mUpdateManager.showDownloadDialog(getActivity());
                        }
                    }, 500);


                } else {
                    ToastUtils.show(mContext, "您拒绝了更新权限");
                    dismissFragmentDialog();
                    if (isCompel) {
                        Utils.exitApp();
                    } else {
                        show.dismiss();
                    }
                }
                break;

        }
        // The base class is called for every request code, including ones this switch ignores.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }


}
