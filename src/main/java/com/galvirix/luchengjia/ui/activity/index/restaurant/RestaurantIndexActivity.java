/*
 * Shows one shop's page. It reads pid, shopNo and shopName from the launching intent, fetches the
 * shop detail over HTTP and fills the header views. It then builds three tabs backed by fragments,
 * which get the shop data through argument bundles. The tabs are built only after a response with
 * code 200, so no fragment exists when the request fails. An EventBus subscription, registered in
 * initView and removed in onDestroy, lets a fragment show or hide a shade view. Tapping the shade
 * hides it and posts a dismiss event.
 */
package com.galvirix.luchengjia.ui.activity.index.restaurant;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.MainFragmentAdapter;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.index.restaurant.RestaurantContentBean;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.luchengjia.utils.MyUtils;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.json.JsonUtil;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;
import com.galvirix.myutilslibrary.view.RoundCornerImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class RestaurantIndexActivity extends BaseActivity {

  private static final String TAG = "RestaurantIndexActivity";
  @BindView(R.id.cl_restaurant_index_1)
  ConstraintLayout clRestaurantIndex1;
  @BindView(R.id.iv_restaurant_context_title)
  ImageView iv_restaurant_context_title;
  @BindView(R.id.riv_restaurant_context_title)
  RoundCornerImageView rivRestaurantContextTitle;
  @BindView(R.id.tv_restaurant_context_title)
  TextView tvRestaurantContextTitle;
  @BindView(R.id.tv_restaurant_context_score)
  TextView tvRestaurantContextScore;
  @BindView(R.id.tv_restaurant_context_count)
  TextView tvRestaurantContextCount;
  @BindView(R.id.tv_restaurant_context_tag1)
  TextView tvRestaurantContextTag1;
  @BindView(R.id.tv_restaurant_context_tag2)
  TextView tvRestaurantContextTag2;
  @BindView(R.id.tl_restaurant_context_tabs)
  TabLayout tlRestaurantContextTabs;
  @BindView(R.id.vp_restaurant_context_tabs)
  ViewPager vpRestaurantContextTabs;
  @BindView(R.id.tv_restaurant_context_introduce)
  TextView tvRestaurantContextIntroduce;
  @BindView(R.id.view_restaurant_context_yinying)
  View view_restaurant_context_yinying;
  private Context mContext;
  private Badge qBadgeView;
  /**
   * The comment count from the response, set before initTabData reads it for the badge on the
   * second tab.
   */
  private int comments;
  private ViewHolder holder = null;
  /**
   * Filled by initTabData; its size sets the ViewPager's offscreen page limit.
   */
  List<Fragment> fragmentList = new ArrayList<>();

  private RestaurantIndexTab1Fragment fragment1;
  private RestaurantIndexTab2Fragment fragment2;
  private RestaurantIndexTab3Fragment fragment3;
  /**
   * These empty defaults are overwritten in initView by intent extras, which are null if the
   * launcher did not supply them.
   */
  private String shopNo = "";
  private String shopName = "";
  private String pid = "";

  @Override protected int getLayoutId() {
    return R.layout.activity_restaurant_index;
  }

  @Override protected void initView() {
    super.initView();
    // Paired with the unregister in onDestroy, so events stop reaching a destroyed activity.
    EventBus.getDefault().register(this);
    mContext = this;
    pid = getIntent().getStringExtra("pid");
    shopNo = getIntent().getStringExtra("shopNo");
    shopName = getIntent().getStringExtra("shopName");
    // The title uses the intent's name. shopName may later be replaced by the name in the
    // response, but the title is not updated with it.
    setTitle(shopName);
    getShopContent();
  }

  private void getShopContent() {
    // The progress dialog opened here is dismissed on every path: request failure, a non-200 code,
    // success, and an exception thrown while starting the request.
    showFragmentDialog("");
    Map<String, String> map = new HashMap<>();
    map.put("shopNo", shopNo);
    LogUtils.d(TAG, "getShopContent.map:" + map.toString());
    try {
      OkhttpUtil.okHttpGet("http://203.0.113.10:8080/mall/shop/detail", map, new CallBackUtil.CallBackString() {
        @Override public void onFailure(int code, String meg) {
          dismissFragmentDialog();
          LogUtils.d(TAG, "onFailure错误" + code + meg);
          // Passes the failure code, message and endpoint to RequestMsgUtil.checkCode.
          RequestMsgUtil.checkCode(mContext, code, meg, "http://203.0.113.10:8080/mall/shop/detail");
        }

        @Override public void onResponse(String response, Response response1) throws IOException {
          String json = response.toString();
          LogUtils.d(TAG, "getShopContent.json:" + json);
          // The whole body is parsed into the bean, and the page's status comes from its code
          // field rather than from the HTTP status.
          final RestaurantContentBean restaurantListBean = JsonUtils.json2Bean(json, RestaurantContentBean.class);

          final int code = restaurantListBean.getCode();
          // Only code 200 fills the page. Any other code goes to checkCode with the server's
          // message.
          if (code == 200) {
            final RestaurantContentBean.DataBean data = restaurantListBean.getData();
            comments = data.getCommNum();
            // Each field below is written only when non-empty, so a blank value leaves whatever
            // the layout already shows. The logo loads into both the rounded and the plain image,
            // and error and fallback swap in the default icon.
            if (!StringUtil.isEmpty(data.getLogoUrl())) {
              // The application context ties these loads to the app's lifetime rather than the
              // activity's.
              GlideApp.with(mContext.getApplicationContext())
                      .load(data.getLogoUrl())
                      .error(R.mipmap.icon_default_1)
                      .fallback(R.mipmap.icon_default_1)
                      .into(rivRestaurantContextTitle);
              GlideApp.with(mContext.getApplicationContext())
                      .load(data.getLogoUrl())
                      .error(R.mipmap.icon_default_1)
                      .fallback(R.mipmap.icon_default_1)
                      .into(iv_restaurant_context_title);
            }
            if (!StringUtil.isEmpty(data.getName())) {
              // Updated so the tab fragments get the server's name instead of the intent extra.
              shopName = data.getName();
              tvRestaurantContextTitle.setText(data.getName());
            }
            if (!StringUtil.isEmpty(data.getScore())) {
              tvRestaurantContextScore.setText(data.getScore() + "分");
            }
            if (!StringUtil.isIntEmpty(data.getSaleMonth())) {
              // saleMonth is parsed with Integer.valueOf, so a non-numeric value throws
              // NumberFormatException here.
              tvRestaurantContextCount.setText("月售" + MyUtils.getSoldCount(Integer.valueOf(data.getSaleMonth())));
            }
            if (!StringUtil.isEmpty(data.getIntro())) {
              tvRestaurantContextIntroduce.setText(data.getIntro());
            }

            // Only the first two tags are used. Index 0 fills tag1, index 1 fills or hides tag2,
            // and later entries fall to default. With tags ["a", ""], tag1 shows "a" and tag2 is
            // hidden. With a single tag, case 1 is never reached, so tag2 keeps its layout
            // visibility.
            List<String> tags = data.getTags();
            for (int i = 0; i < tags.size(); i++) {
              switch (i) {
                case 0:
                  if (!StringUtil.isEmpty(tags.get(0))) {
                    tvRestaurantContextTag1.setText(tags.get(0));
                  }
                  break;
                case 1:
                  if (!StringUtil.isEmpty(tags.get(1))) {
                    tvRestaurantContextTag2.setText(tags.get(1));
                    tvRestaurantContextTag2.setVisibility(View.VISIBLE);
                  } else {
                    tvRestaurantContextTag2.setVisibility(View.GONE);
                  }
                  break;
                default:
                  break;
              }
            }
            dismissFragmentDialog();
            // The shop picture list is joined into one string by listToStr for the third tab's
            // bundle.
            initTabData(data.getCategoryList(), data.getAddress(), StringUtil.listToStr(data.getShopPicUrl()),
                    data.getServicePhone(), data.getRunningTime());
          } else {
            dismissFragmentDialog();
            RequestMsgUtil.checkCode(mContext, code, restaurantListBean.getMsg(), "http://203.0.113.10:8080/mall/shop/detail");
          }
        }
      });
    } catch (Exception e) {
      dismissFragmentDialog();
      e.printStackTrace();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @OnClick({ R.id.view_restaurant_context_yinying }) public void onViewClicked(View view) {
    // A true result from verifyClickTime drops the click before any handling.
    if (verifyClickTime()) {
      return;
    }

    switch (view.getId()) {
      case R.id.view_restaurant_context_yinying:
        view_restaurant_context_yinying.setVisibility(View.GONE);
        // This key differs from the one onMessageEvent handles, so the activity ignores its own
        // post and the event does not loop back.
        EventBus.getDefault().post(new MessageEvent("RestaurantIndex_gouwuche", "dismiss"));
        break;
    }
  }

  private void initTabData(
          List<RestaurantContentBean.DataBean.CategoryListBean> categoryListBeans, String address, String img,
          String tel, String time) {
    // Tabs are added in order, so positions 0, 1 and 2 match fragment1 to fragment3 in
    // fragmentList. The pager and tab listeners depend on this match when they map positions.
    final TabLayout.Tab tab1 = tlRestaurantContextTabs.newTab();
    final TabLayout.Tab tab2 = tlRestaurantContextTabs.newTab();
    final TabLayout.Tab tab3 = tlRestaurantContextTabs.newTab();
    tab1.setText("精选");
    tlRestaurantContextTabs.addTab(tab1);
    tab2.setText("评价");
    tlRestaurantContextTabs.addTab(tab2);
    tab3.setText("商家");
    tlRestaurantContextTabs.addTab(tab3);

    fragment1 = new RestaurantIndexTab1Fragment();
    fragment2 = new RestaurantIndexTab2Fragment();
    fragment3 = new RestaurantIndexTab3Fragment();
    Bundle bundle1 = new Bundle();
    // Only the first fragment gets the category list, serialized to a JSON string so it fits in
    // the Bundle.
    bundle1.putString("categoryList", JsonUtil.listToJson(categoryListBeans));
    bundle1.putString("shopNo", shopNo);
    bundle1.putString("shopName", shopName);
    bundle1.putString("pid", pid);
    fragment1.setArguments(bundle1);

    Bundle bundle2 = new Bundle();
    bundle2.putString("shopNo", shopNo);
    bundle2.putString("shopName", shopName);
    bundle2.putString("pid", pid);
    fragment2.setArguments(bundle2);
    Bundle bundle3 = new Bundle();
    // The third fragment gets location and contact details, but not shopNo.
    bundle3.putString("shopName", shopName);
    bundle3.putString("address", address);
    bundle3.putString("img", img);
    bundle3.putString("tel", tel);
    bundle3.putString("time", time);
    bundle3.putString("pid", pid);
    fragment3.setArguments(bundle3);
    fragmentList.add(fragment1);
    fragmentList.add(fragment2);
    fragmentList.add(fragment3);

    // With three fragments the limit becomes 2, so from any page every other page stays loaded. A
    // single fragment would keep the starting value of 1.
    int offscreenPageLimit = 1;
    if (fragmentList.size() > 1) {
      offscreenPageLimit = fragmentList.size() - 1;
    }
    vpRestaurantContextTabs.setOffscreenPageLimit(offscreenPageLimit);
    MainFragmentAdapter myPagerAdapter = new MainFragmentAdapter(getSupportFragmentManager(), fragmentList);
    vpRestaurantContextTabs.setAdapter(myPagerAdapter);
    // Moves the tab indicator when the user swipes. The listener below moves the pager when a tab
    // is tapped, so the two stay in step both ways.
    vpRestaurantContextTabs.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlRestaurantContextTabs) {
    });

    tlRestaurantContextTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        vpRestaurantContextTabs.setCurrentItem(position);
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override public void onTabReselected(TabLayout.Tab tab) {
      }
    });

    // Attaches the comment-count badge to the tab at index 1. That tab's view exists only because
    // the tabs were added above.
    qBadgeView = new QBadgeView(mContext).bindTarget(tlRestaurantContextTabs.getTabAt(1).view)
            .setBadgeNumber(comments)
            .setBadgeBackground(mContext.getDrawable(R.drawable.bg_white_circle_10))
            .setBadgeTextColor(ContextCompat.getColor(mContext, R.color.color_text4))
            .setBadgeTextSize(10, true)
            .setBadgeGravity(Gravity.END | Gravity.TOP)
            .setGravityOffset(3, 0, true);
  }

  /**
   * Runs on the main thread, so it can change view visibility. Only the one key is handled, and
   * draft values other than show and dismiss are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(MessageEvent event) {
    String key = event.getKey();
    switch (key) {
      case "RestaurantIndexTab1Fragment2_gouwuche":
        String draft = event.getDraft();
        switch (draft) {
          case "show":
            view_restaurant_context_yinying.setVisibility(View.VISIBLE);
            break;
          case "dismiss":
            view_restaurant_context_yinying.setVisibility(View.GONE);
            break;
        }
        break;
    }
  }

  class ViewHolder {
    TextView mTabItemName;

    ViewHolder(View view) {
      mTabItemName = (TextView) view.findViewById(R.id.tv_tab);
    }
  }
}
