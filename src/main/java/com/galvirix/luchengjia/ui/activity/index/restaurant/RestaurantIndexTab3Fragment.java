/*
 * Displays one shop's name, address, opening time and a three-column photo grid, all taken from
 * the fragment's arguments in initView. Tapping a photo opens PhotoViewActivity with that list
 * entry under the "photo" extra. The phone icon hands the "tel" value to DialogUtils.toCall. The
 * annotated view fields are assigned by the generated binding class, which has to run before
 * initView reads them.
 */
package com.galvirix.luchengjia.ui.activity.index.restaurant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.OneImageAdapter;
import com.galvirix.luchengjia.base.BaseFragment;
import com.galvirix.luchengjia.ui.activity.PhotoViewActivity;
import com.galvirix.myutilslibrary.utils.DialogUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RestaurantIndexTab3Fragment extends BaseFragment {
    @BindView(R.id.iv_restaurant_index_tab3_address)
    ImageView ivRestaurantIndexTab3Address;
    @BindView(R.id.iv_restaurant_index_tab3_phone)
    ImageView ivRestaurantIndexTab3Phone;
    @BindView(R.id.iv_restaurant_index_tab3_time)
    ImageView ivRestaurantIndexTab3Time;
    @BindView(R.id.tv_restaurant_index_tab3_address)
    TextView tvRestaurantIndexTab3Address;
    @BindView(R.id.tv_restaurant_index_tab3_time)
    TextView tvRestaurantIndexTab3Time;
    @BindView(R.id.rv_restaurant_index_tab3_pic)
    RecyclerView rvRestaurantIndexTab3Pic;
    @BindView(R.id.tv_restaurant_index_tab3_title)
    TextView tvRestaurantIndexTab3Title;
    private Context mContext;

    private static final String TAG = "RestaurantIndexTab3Fragment";

    private Bundle bundle;

    /**
     * These empty defaults are replaced by Bundle.getString, which returns null for any key that
     * is missing from the arguments.
     */
    private String address = "";
    private String img = "";
    private String tel = "";
    private String time = "";
    private String shopName = "";
    /**
     * Kept as a field so the click handler can look up the tapped photo by its adapter position.
     */
    private List<String> list_pic;

    @Override
    protected void initView() {
        super.initView();
        mContext = getContext();
        // A fragment created without arguments makes getArguments() return null, and the next line
        // then throws.
        bundle = getArguments();
        address = bundle.getString("address");
        img = bundle.getString("img");
        tel = bundle.getString("tel");
        time = bundle.getString("time");
        shopName = bundle.getString("shopName");

        tvRestaurantIndexTab3Address.setText(address);
        tvRestaurantIndexTab3Time.setText(time);
        tvRestaurantIndexTab3Title.setText(shopName);


        list_pic = new ArrayList<>();
        // The single img string is turned into the photo list by StringUtil.strToList; each
        // resulting entry becomes one grid cell.
        list_pic.addAll(StringUtil.strToList(img));
        // The grid has three columns, so seven photos, for example, take three rows (3 + 3 + 1).
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rvRestaurantIndexTab3Pic.setLayoutManager(manager);
        OneImageAdapter adapter = new OneImageAdapter(list_pic, mContext);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only clicks on the iv_one_img child open the viewer; other child ids fall
                    // through without any action.
                    case R.id.iv_one_img:
                        Intent intent = new Intent(mContext, PhotoViewActivity.class);
                        intent.putExtra("photo", list_pic.get(position));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
        rvRestaurantIndexTab3Pic.setAdapter(adapter);
    }

    /**
     * The binding class wires all three ids to this method, and the method tells them apart by
     * view id.
     */
    @OnClick({R.id.iv_restaurant_index_tab3_phone, R.id.iv_restaurant_index_tab3_address, R.id.tv_restaurant_index_tab3_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_restaurant_index_tab3_phone: //电话打电话
                // The stored tel from the arguments and the host activity are passed to the dialog
                // helper that places the call.
                DialogUtils.toCall(mContext, tel, getActivity());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_restaurant_index_tab3;
    }
}
