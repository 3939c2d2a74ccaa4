/*
 * Shows a two-pane menu in a LinkageRecyclerView, with group titles in the primary pane and items
 * in the secondary pane, plus a list_gouwuche list with a running total below it. initView parses
 * the menu into menuItems, hands it and the two config classes to the linkage view, and wires
 * list_gouwuche to its own RecyclerView. Taps on secondary rows or on list_gouwuche rows change
 * counts on ItemInfo objects, then post MessageEvent keys over EventBus. onMessageEvent receives
 * those keys on the main thread, sums cost times count and refreshes the list_gouwuche adapter.
 * menuItems and list_gouwuche are static, so all instances and the static nested configs share one
 * copy.
 */
package com.galvirix.luchengjia.ui.activity.index.restaurant;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.restaurant.RestaurantGouwucheListAdapter2;
import com.galvirix.luchengjia.base.BaseFragment;
import com.galvirix.luchengjia.bean.index.restaurant.MyTestGroupedItem;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;
import com.galvirix.myutilslibrary.view.RecyclerViewNoBugLinearLayoutManager;
import com.galvirix.myutilslibrary.view.RoundCornerImageView;
import com.galvirix.myutilslibrary.view.linkage.LinkageRecyclerView;
import com.galvirix.myutilslibrary.view.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.galvirix.myutilslibrary.view.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.galvirix.myutilslibrary.view.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.galvirix.myutilslibrary.view.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.galvirix.myutilslibrary.view.linkage.bean.BaseGroupedItem;
import com.galvirix.myutilslibrary.view.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.galvirix.myutilslibrary.view.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RestaurantIndexTab1Fragment2 extends BaseFragment {

    @BindView(R.id.linkage)
    LinkageRecyclerView linkage;
    @BindView(R.id.cl_restaurant_index_tab12_gouwuche)
    ConstraintLayout cl_restaurant_index_tab12_gouwuche;
    @BindView(R.id.tv_restaurant_index_tab12_gouwuche_all_cost)
    TextView tv_restaurant_index_tab12_gouwuche_all_cost;
    @BindView(R.id.iv_restaurant_index_tab12_gouwuche)
    ImageView ivRestaurantIndexTab12Gouwuche;
    @BindView(R.id.iv_restaurant_index_tab12_gouwuche_all_count_title)
    TextView ivRestaurantIndexTab12GouwucheAllCountTitle;
    @BindView(R.id.iv_restaurant_index_tab12_gouwuche_submit)
    TextView ivRestaurantIndexTab12GouwucheSubmit;
    @BindView(R.id.rv_restaurant_index_tab12_gouwuche_list)
    RecyclerView rvRestaurantIndexTab12GouwucheList;
    @BindView(R.id.rl_restaurant_index_tab12_gouwuche_list)
    RelativeLayout rlRestaurantIndexTab12GouwucheList;

    /**
     * Static so that the static nested ElemeSecondaryAdapterConfig can log with it.
     */
    private static String TAG = "RestaurantIndexTab1Fragment2";
    private Context mContext;
    /**
     * Replaced on every initView and read by the list_gouwuche click listener to find the menu
     * rows whose count must follow a change.
     */
    private static List<MyTestGroupedItem> menuItems = new ArrayList<>();
    /**
     * Cart entries hold the same ItemInfo objects as menuItems, so setting a count on one also
     * changes what the menu list shows. It is cleared in onDestroyView, so the cart does not
     * outlive the view.
     */
    private static List<MyTestGroupedItem.ItemInfo> list_gouwuche = new ArrayList<>();
    private ElemeSecondaryAdapterConfig elemeSecondaryAdapterConfig;
    private ElemePrimaryAdapterConfig elemePrimaryAdapterConfig;
    private RestaurantGouwucheListAdapter2 gouwucheListAdapter;
    /**
     * Holds the last computed total; each handled event resets it to 0.0 before summing, so it
     * never carries over between events.
     */
    private Double price_tmp = 0.0;
    /**
     * Passed to setMarqueeRepeatLimit, where -1 makes the marquee repeat without end and 0 stops
     * it from repeating.
     */
    private static final int MARQUEE_REPEAT_LOOP_MODE = -1;
    private static final int MARQUEE_REPEAT_NONE_MODE = 0;
    private static final int SPAN_COUNT_FOR_GRID_MODE = 2;

    @Override
    protected void initView() {
        super.initView();
        mContext = getContext();
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so initView must not run again without onDestroyView in between.
        EventBus.getDefault().register(this);

        // The menu is parsed from a bundled string resource on every initView. Counts saved on
        // the menu items therefore start again from the parsed values whenever the view is rebuilt.
        menuItems = (List) JsonUtils.json2Collection(getString(R.string.eleme2_json),
                new TypeToken<List<MyTestGroupedItem>>(){}.getType());

        elemePrimaryAdapterConfig = new ElemePrimaryAdapterConfig();
        elemeSecondaryAdapterConfig = new ElemeSecondaryAdapterConfig();

        // Runs only after menuItems is parsed and both configs exist, because init takes all three
        // at once.
        linkage.init(menuItems, elemePrimaryAdapterConfig, elemeSecondaryAdapterConfig);

        rvRestaurantIndexTab12GouwucheList.setHasFixedSize(true);
        rvRestaurantIndexTab12GouwucheList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mContext));
        // The adapter gets the static list itself, so later add, remove and setCount calls on
        // list_gouwuche show up once notifyDataSetChanged is called.
        gouwucheListAdapter = new RestaurantGouwucheListAdapter2(mContext, list_gouwuche);
        rvRestaurantIndexTab12GouwucheList.setAdapter(gouwucheListAdapter);
        gouwucheListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_restaurant_content_list_gouwuche_choose_add_btn: {
                        // Stays 0 unless a non-header menu item has the same title, in which case
                        // an entry with count 2 yields 3 for both the menu item and the entry.
                        int count = 0;
                        for (int i1=0; i1<menuItems.size(); i1++) {
                            if (!menuItems.get(i1).isHeader()) {
                                // Items are matched by title rather than by object, and every
                                // non-header item with that title is updated; header rows are
                                // skipped because only their header text is shown.
                                if (list_gouwuche.get(position).getTitle().equals(menuItems.get(i1).info.getTitle())) {
                                    count = list_gouwuche.get(position).getCount() + 1;
                                    menuItems.get(i1).getInfo().setCount(count);
                                }
                            }
                        }
                        list_gouwuche.get(position).setCount(count);

                        // The secondary pane is refreshed first so the menu row shows the new
                        // count, and the change event then recomputes the total; since a click
                        // arrives on the main thread, EventBus delivers the event before the
                        // list_gouwuche adapter refresh below.
                        linkage.getSecondaryAdapter().notifyDataSetChanged();
                        EventBus.getDefault().post(new MessageEvent("RestaurantIndexTab1Fragment2_change"));
                        adapter.notifyDataSetChanged();
                        break;
                    }
                    case R.id.tv_restaurant_content_list_gouwuche_choose_sub_btn: {
                        int count = 0;
                        // Read before the loop because the list_gouwuche entry and the menu item
                        // are usually the same ItemInfo object, so after setCount the entry would
                        // already show the lowered value.
                        int before = list_gouwuche.get(position).getCount();
                        for (int i1=0; i1<menuItems.size(); i1++) {
                            if (!menuItems.get(i1).isHeader()) {
                                if (list_gouwuche.get(position).getTitle().equals(menuItems.get(i1).info.getTitle())) {
                                    count = before - 1;
                                    menuItems.get(i1).getInfo().setCount(count);
                                }
                            }
                        }

                        // An entry going from 1 to 0 is removed from the list, and its menu item
                        // now has count 0, so its row shows the single add button again. From 3,
                        // the entry stays with count 2.
                        if (before == 1) {
                            list_gouwuche.remove(position);
                        } else {
                            list_gouwuche.get(position).setCount(count);
                        }
                        adapter.notifyDataSetChanged();
                        linkage.getSecondaryAdapter().notifyDataSetChanged();
                        EventBus.getDefault().post(new MessageEvent("RestaurantIndexTab1Fragment2_change"));
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_restaurant_index_tab12;
    }

    /**
     * Binds the primary pane, where each row shows one group title and an optional icon; mContext
     * must be set through setContext before any bind, or the resource lookups throw
     * NullPointerException.
     */
    private static class ElemePrimaryAdapterConfig implements ILinkagePrimaryAdapterConfig {
        private Context mContext;
        @Override
        public void setContext(Context context) {
            mContext = context;
        }

        @Override
        public void onBindViewHolder(@NonNull final LinkagePrimaryViewHolder holder, boolean isSelected, @NonNull String item, String imgUrl) {
            int currentPosition = holder.getBindingAdapterPosition();
            TextView tvGroupTitle = (TextView) holder.getGroupTitle();
            ImageView ivGroupTitle = (ImageView) holder.getGroupTitleIcon();
            LinearLayout ll_restaurant_content_left = (LinearLayout) holder.getView(R.id.ll_restaurant_content_left);
            tvGroupTitle.setText(item);
            // The icon is loaded only for a non-empty URL; Glide falls back to the default icon on
            // a load error or a null model.
            if (!StringUtil.isEmpty(imgUrl)) {
                GlideApp.with(mContext.getApplicationContext())
                        .load(imgUrl).error(R.mipmap.icon_default_1)
                        .fallback(R.mipmap.icon_default_1)
                        .into(ivGroupTitle);
            }
            // The selected row gets a white background and the darker text colour, and the others
            // get a transparent background and the lighter colour.
            ll_restaurant_content_left.setBackgroundColor(mContext.getResources().getColor(isSelected ? R.color.white : R.color.transparent));
            tvGroupTitle.setTextColor(ContextCompat.getColor(mContext, isSelected ? R.color.color_text1 : R.color.color_text3));
            // A TextView marquee scrolls only while the view is focused or selected, so
            // focusability is switched together with the ellipsize mode and repeat limit.
            tvGroupTitle.setEllipsize(isSelected ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
            tvGroupTitle.setFocusable(isSelected);
            tvGroupTitle.setFocusableInTouchMode(isSelected);
            tvGroupTitle.setMarqueeRepeatLimit(isSelected ? MARQUEE_REPEAT_LOOP_MODE : MARQUEE_REPEAT_NONE_MODE);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_restaurant_content_left_list;
        }

        @Override
        public int getGroupTitleViewId() {
            return R.id.tv_restaurant_content_left_title;
        }

        @Override
        public int getGroupTitleIconViewId() {
            return R.id.iv_restaurant_content_left;
        }

        @Override
        public int getRootViewId() {
            return R.id.ll_restaurant_content_left;
        }

        @Override
        public void onItemClick(@NonNull LinkagePrimaryViewHolder holder, @NonNull View view, @NonNull String item) {
        }
    }

    /**
     * Binds the secondary pane's header and item rows, and its click listeners change ItemInfo
     * counts directly and post EventBus keys for the fragment to recompute the total.
     */
    private static class ElemeSecondaryAdapterConfig implements ILinkageSecondaryAdapterConfig<MyTestGroupedItem.ItemInfo> {
        private Context mContext;

        @Override
        public void setContext(Context context) {
            mContext = context;
        }

        @Override
        public void onBindHeaderViewHolder(@NonNull LinkageSecondaryHeaderViewHolder holder, @NonNull BaseGroupedItem<MyTestGroupedItem.ItemInfo> item) {
            TextView tvHeaderTitle = (TextView) holder.getView(R.id.secondary_header);
            tvHeaderTitle.setText(item.header);
        }

        @Override
        public void onBindViewHolder(@NonNull LinkageSecondaryViewHolder holder, @NonNull BaseGroupedItem<MyTestGroupedItem.ItemInfo> item) {
            int currentPosition = holder.getBindingAdapterPosition();
            TextView tvTitle = (TextView) holder.getView(R.id.tv_restaurant_content_right_name);
            tvTitle.setText(item.info.getTitle());

            TextView tv_restaurant_content_right_choose_add_btn = (TextView) holder.getView(R.id.tv_restaurant_content_right_choose_add_btn);
            LinearLayout ll_restaurant_content_right_count = (LinearLayout) holder.getView(R.id.ll_restaurant_content_right_count);
            TextView tv_restaurant_content_right_choose_count = (TextView) holder.getView(R.id.tv_restaurant_content_right_choose_count);
            TextView tv_restaurant_content_right_choose_add = (TextView) holder.getView(R.id.tv_restaurant_content_right_choose_add);
            TextView tv_restaurant_content_right_price = (TextView) holder.getView(R.id.tv_restaurant_content_right_price);

            Glide.with(mContext)
                    .load(item.info.getImgUrl())
                    .into((RoundCornerImageView) holder.getView(R.id.riv_restaurant_content_right_pic));
            // A count of 0 shows only the add button, and any other count shows the count layout
            // with its plus control instead.
            if (item.info.getCount() == 0) {
                tv_restaurant_content_right_choose_add_btn.setVisibility(View.VISIBLE);
                ll_restaurant_content_right_count.setVisibility(View.GONE);
            } else {
                tv_restaurant_content_right_choose_add_btn.setVisibility(View.GONE);
                ll_restaurant_content_right_count.setVisibility(View.VISIBLE);
            }
            holder.getView(R.id.riv_restaurant_content_right_pic).setOnClickListener(view1 -> {

            });

            // This listener logs the position captured at bind time. It adds the item to
            // list_gouwuche and sets its count to 1 before posting, so the add handler's sum
            // already includes it at 1.
            tv_restaurant_content_right_choose_add_btn.setOnClickListener(view -> {
                LogUtils.d(TAG, "点击了右侧第" + currentPosition + "个");
                tv_restaurant_content_right_choose_add_btn.setVisibility(View.GONE);
                ll_restaurant_content_right_count.setVisibility(View.VISIBLE);
                list_gouwuche.add(item.info);
                item.info.setCount(1);
                tv_restaurant_content_right_choose_count.setText("" + item.info.getCount());
                EventBus.getDefault().post(new MessageEvent("RestaurantIndexTab1Fragment2_add"));
            });
            tv_restaurant_content_right_choose_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read again at click time, because the holder may have been rebound to
                    // another position since this listener was set.
                    int currentPosition = holder.getBindingAdapterPosition();
                    LogUtils.d(TAG, "点击了右侧第" + currentPosition + "个");
                    int count = item.info.getCount() + 1;
                    // Finds the first list_gouwuche entry with the same title and stops there;
                    // later entries with that title keep their old count.
                    for (int i=0; i<list_gouwuche.size(); i++) {
                        if (list_gouwuche.get(i).getTitle().equals(item.info.getTitle())) {
                            list_gouwuche.get(i).setCount(count);
                            break;
                        }
                    }
                    item.info.setCount(count);
                    tv_restaurant_content_right_choose_count.setText("" + count);
                    tv_restaurant_content_right_choose_add_btn.setVisibility(View.GONE);
                    ll_restaurant_content_right_count.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new MessageEvent("RestaurantIndexTab1Fragment2_change"));
                }
            });
            // Rewritten on every bind so a recycled holder shows this item's count and cost, not
            // the previous item's.
            tv_restaurant_content_right_choose_count.setText("" + item.info.getCount());
            tv_restaurant_content_right_price.setText(""+item.info.getCost());
        }

        @Override
        public int getSpanCountOfGridMode() {
            // 这里只有用 GRID 样式布局的时候才有意义
            return SPAN_COUNT_FOR_GRID_MODE;
        }

        @Override
        public int getHeaderLayoutId() {
            // R.layout.default_adapter_linkage_secondary_header 是默认的副标题 header 布局
            return R.layout.default_adapter_linkage_secondary_header;
        }

        @Override
        public int getHeaderTextViewId() {
            // R.id.secondary_header 是默认的副标题 header 布局中的 textView 的 id
            return R.id.secondary_header;
        }

        @Override
        public int getFooterLayoutId() {
            return 0;
        }

        @Override
        public void onBindFooterViewHolder(@NonNull LinkageSecondaryFooterViewHolder holder, @NonNull BaseGroupedItem<MyTestGroupedItem.ItemInfo> item) {
        }

        @Override
        public int getLinearLayoutId() {
            return R.layout.item_restaurant_content_right_list2;

        }

        @Override
        public int getGridLayoutId() {
            return 0;
        }
    }

    /**
     * The list_gouwuche icon toggles the list panel, and the submit view currently has no action
     * of its own.
     */
    @OnClick({R.id.iv_restaurant_index_tab12_gouwuche, R.id.iv_restaurant_index_tab12_gouwuche_submit})
    public void onViewClicked(View view) {
        //防止快速点击事件
        if (verifyClickTime()) return;

        switch (view.getId()) {
            case R.id.iv_restaurant_index_tab12_gouwuche:
                // Only VISIBLE and GONE are handled; an INVISIBLE panel stays as it is and no
                // event is posted.
                switch (rlRestaurantIndexTab12GouwucheList.getVisibility()) {
                    case View.VISIBLE:
                        rlRestaurantIndexTab12GouwucheList.setVisibility(View.GONE);
                        // Posts "1" when hiding and "2" when showing; onMessageEvent in this class
                        // does not handle this key.
                        EventBus.getDefault().post(new MessageEvent("RestaurantIndexTab1Fragment2_gouwuche", "1"));
                        break;
                    case View.GONE:
                        rlRestaurantIndexTab12GouwucheList.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new MessageEvent("RestaurantIndexTab1Fragment2_gouwuche", "2"));
                        break;
                }
                break;
            case R.id.iv_restaurant_index_tab12_gouwuche_submit:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // list_gouwuche is static, so clearing it here stops the next view from starting with
        // entries that point at discarded menu items.
        list_gouwuche.clear();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent){
        switch (messageEvent.getKey()) {
            // Besides summing, this case reveals the bottom bar the first time an item is added.
            // Entries costing 12 with count 2 and 8 with count 1 give 32, shown as "32.0" because
            // a Double is concatenated.
            case "RestaurantIndexTab1Fragment2_add": {
                price_tmp = 0.0;
                if (cl_restaurant_index_tab12_gouwuche.getVisibility() == View.GONE) {
                    cl_restaurant_index_tab12_gouwuche.setVisibility(View.VISIBLE);
                }
                for (int i=0; i<list_gouwuche.size(); i++) {
                    price_tmp = price_tmp + (list_gouwuche.get(i).getCost() * list_gouwuche.get(i).getCount());
                }
                tv_restaurant_index_tab12_gouwuche_all_cost.setText(price_tmp + "");
                gouwucheListAdapter.notifyDataSetChanged();
                break;
            }
            // Unlike the add case, this leaves the bar's visibility alone, so it stays shown with
            // "0.0" once the last entry is removed.
            case "RestaurantIndexTab1Fragment2_change": {
                price_tmp = 0.0;
                for (int i=0; i<list_gouwuche.size(); i++) {
                    price_tmp = price_tmp + (list_gouwuche.get(i).getCost() * list_gouwuche.get(i).getCount());
                }
                tv_restaurant_index_tab12_gouwuche_all_cost.setText(price_tmp + "");
                gouwucheListAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
