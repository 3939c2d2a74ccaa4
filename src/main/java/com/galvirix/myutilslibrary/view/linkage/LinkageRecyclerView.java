/*
 * Shows two side-by-side lists fed from one flat list of grouped items: the left list has one row
 * per header item, and the right list shows every item, headers included. init records the index
 * of each header in mHeaderPositions, which maps a group's left-list position to its row on the
 * right. Tapping a group selects it, sets mScrollByClick and smooth-scrolls the right list so that
 * header snaps to the top. Otherwise, scrolling the right list finds the group owning the first
 * visible row and selects it in the left list. Until init runs, both lists have no rows, so
 * neither adapter reads the still-null configs.
 */
package com.galvirix.myutilslibrary.view.linkage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirix.myutilslibrary.R;
import com.galvirix.myutilslibrary.view.RecyclerViewNoBugLinearLayoutManager;
import com.galvirix.myutilslibrary.view.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.galvirix.myutilslibrary.view.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.galvirix.myutilslibrary.view.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.galvirix.myutilslibrary.view.linkage.bean.BaseGroupedItem;
import com.galvirix.myutilslibrary.view.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.galvirix.myutilslibrary.view.linkage.contract.ILinkageSecondaryAdapterConfig;
import com.galvirix.myutilslibrary.view.linkage.manager.RecyclerViewScrollHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 左右联动列表：左侧为组（一级），右侧为按组排列的组头和条目（二级）。
 * 点左侧的组，右侧滚到该组的组头；滑动右侧，左侧选中最上面可见条目所在的组。
 */
public class LinkageRecyclerView<T extends BaseGroupedItem.ItemInfo> extends LinearLayout {
    /**
     * View types returned by the right adapter's getItemViewType; onCreateViewHolder uses them to
     * pick the header layout or the item layout.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_LINEAR = 1;

    private final RecyclerView mRvPrimary;
    private final RecyclerView mRvSecondary;
    /**
     * Right-list rows in display order; init assigns the caller's list itself, so later changes to
     * that list are seen here.
     */
    private List<BaseGroupedItem<T>> mItems = new ArrayList<>();
    //每组组头在右侧列表中的位置
    private final List<Integer> mHeaderPositions = new ArrayList<>();
    /**
     * Group index into the left list (not a right-list position), bound as the selected row; init
     * resets it to 0.
     */
    private int mSelected;
    //点左侧引起的滚动中，不按右侧位置改选左侧
    private boolean mScrollByClick;
    private ILinkagePrimaryAdapterConfig mPrimaryConfig;
    private ILinkageSecondaryAdapterConfig<T> mSecondaryConfig;
    /**
     * One row per header; each row's click listener is attached once to the config's root view,
     * when the holder is created.
     */
    private final RecyclerView.Adapter<LinkagePrimaryViewHolder> mPrimaryAdapter = new RecyclerView.Adapter<LinkagePrimaryViewHolder>() {
        @NonNull
        @Override
        public LinkagePrimaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(mPrimaryConfig.getLayoutId(), parent, false);
            LinkagePrimaryViewHolder holder = new LinkagePrimaryViewHolder(view, mPrimaryConfig);
            holder.getView(mPrimaryConfig.getRootViewId()).setOnClickListener(v -> {
                // The position is read at click time, so a recycled holder always acts for the row
                // it currently shows.
                int position = holder.getBindingAdapterPosition();
                select(position);
                // Set before the smooth scroll starts, so the onScrolled calls during the
                // animation do not move the selection back.
                mScrollByClick = true;
                // Example: with headers at right-list positions [0, 4, 9], tapping group 2 scrolls
                // to position 9 and snaps it to the top.
                RecyclerViewScrollHelper.smoothScrollToPosition(mRvSecondary, LinearSmoothScroller.SNAP_TO_START, mHeaderPositions.get(position));
                mPrimaryConfig.onItemClick(holder, v, group(position).header);
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull LinkagePrimaryViewHolder holder, int position) {
            // The header item supplies both the group name and the icon; the selected flag is true
            // only for mSelected.
            mPrimaryConfig.onBindViewHolder(holder, position == mSelected, group(position).header, group(position).getHeaderIcon());
        }

        @Override
        public int getItemCount() {
            // The count is the number of header items, not the number of items.
            return mHeaderPositions.size();
        }
    };
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mSecondaryAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            return mItems.get(position).isHeader() ? TYPE_HEADER : TYPE_LINEAR;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            if (viewType == TYPE_HEADER) {
                return new LinkageSecondaryHeaderViewHolder(inflater.inflate(mSecondaryConfig.getHeaderLayoutId(), parent, false));
            }
            return new LinkageSecondaryViewHolder(inflater.inflate(mSecondaryConfig.getLinearLayoutId(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Dispatches on the holder class, which follows the view type chosen in
            // getItemViewType.
            if (holder instanceof LinkageSecondaryHeaderViewHolder) {
                mSecondaryConfig.onBindHeaderViewHolder((LinkageSecondaryHeaderViewHolder) holder, mItems.get(position));
            } else {
                mSecondaryConfig.onBindViewHolder((LinkageSecondaryViewHolder) holder, mItems.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    };

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_linkage_view, this);
        mRvPrimary = findViewById(R.id.rv_primary);
        mRvSecondary = findViewById(R.id.rv_secondary);
        mRvPrimary.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(context));
        // onScrolled casts this manager to LinearLayoutManager, so the right list's layout manager
        // must stay one.
        mRvSecondary.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(context));
        mRvPrimary.setAdapter(mPrimaryAdapter);
        mRvSecondary.setAdapter(mSecondaryAdapter);
        mRvSecondary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // A smooth scroll stays SETTLING until it ends; idle, or a drag by the user, ends
                // click mode so the next scroll updates the left selection again.
                if (newState != RecyclerView.SCROLL_STATE_SETTLING) {
                    mScrollByClick = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // This is NO_POSITION (-1) when the list has no laid-out rows, and that case is
                // skipped.
                int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (mScrollByClick || first < 0) {
                    return;
                }
                int position = 0;
                // Picks the last header at or before first. Example: headers [0, 4, 9] and first =
                // 6 give position 1, because 4 ≤ 6 and 9 > 6. Rows before the first header count
                // as group 0.
                while (position + 1 < mHeaderPositions.size() && mHeaderPositions.get(position + 1) <= first) {
                    position++;
                }
                // The left list is only rebound when the group changes, not on every scrolled
                // pixel.
                if (position != mSelected) {
                    select(position);
                    // Jumps without animation, so the newly selected group is visible in the left
                    // list.
                    mRvPrimary.scrollToPosition(position);
                }
            }
        });
    }

    /**
     * Can be called again to swap the data: it stores the list and configs, hands each config this
     * view's context, rebuilds the header index, selects the first group and refreshes both lists.
     */
    public void init(List<BaseGroupedItem<T>> items, ILinkagePrimaryAdapterConfig primaryConfig,
                     ILinkageSecondaryAdapterConfig<T> secondaryConfig) {
        mItems = items;
        mPrimaryConfig = primaryConfig;
        mSecondaryConfig = secondaryConfig;
        primaryConfig.setContext(getContext());
        secondaryConfig.setContext(getContext());
        // Cleared first so a repeated init does not keep stale positions; the forward loop leaves
        // them ascending, which the walk in onScrolled relies on.
        mHeaderPositions.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isHeader()) {
                mHeaderPositions.add(i);
            }
        }
        mSelected = 0;
        mPrimaryAdapter.notifyDataSetChanged();
        mSecondaryAdapter.notifyDataSetChanged();
    }

    /**
     * mHeaderPositions is rebuilt only in init, so changes that add, remove or move headers need
     * another init call, not just a notify on this adapter.
     */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getSecondaryAdapter() {
        return mSecondaryAdapter;
    }

    /**
     * Maps a left-list index to its header item through the recorded header position.
     */
    private BaseGroupedItem<T> group(int position) {
        return mItems.get(mHeaderPositions.get(position));
    }

    private void select(int position) {
        mSelected = position;
        // The whole left list is rebound so that both the old and the new selected rows redraw.
        mPrimaryAdapter.notifyDataSetChanged();
    }
}
