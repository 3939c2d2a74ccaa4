/*
 * Wraps a content view with a pull-down header and a load-more footer, both TextViews it creates
 * and keeps apart from the content. dispatchTouchEvent drives pull-to-refresh: once a downward
 * drag starts at the top, it cancels the children's gesture, moves the header and content by half
 * the finger distance, and steps through PullDownToRefresh, ReleaseToRefresh and Refreshing.
 * Load-more starts from an upward swipe at the bottom, or from a scroll listener on the first
 * visible RecyclerView found during layout. Every state change passes through setState, which also
 * toggles the footer and shifts the content.
 */
package com.galvirix.myutilslibrary.view.MySmartRefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirix.myutilslibrary.view.MySmartRefresh.layout.constant.RefreshState;
import com.galvirix.myutilslibrary.view.MySmartRefresh.layout.listener.OnLoadMoreListener;
import com.galvirix.myutilslibrary.view.MySmartRefresh.layout.listener.OnRefreshListener;

/**
 * 下拉刷新、上拉加载容器，包裹一个内容View（通常是RecyclerView，也可以是包含它的布局）。
 * 在顶部下拉超过头部高度后松手进入Refreshing并回调OnRefreshListener；
 * 内容滑到底部（开启加载更多且未设置没有更多数据）时进入Loading并回调OnLoadMoreListener；
 * finishRefresh/finishLoadMore回到None。
 */
public class SmartRefreshLayout extends ViewGroup {
    /**
     * Ratio of spinner to finger movement: a 240px drag moves the header and content by 120px.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIM_DURATION = 250;

    private final TextView mHeader;
    private final TextView mFooter;
    /**
     * The header is 60dp and the footer 50dp, converted with the display density and truncated.
     */
    private final int mHeaderHeight;
    private final int mFooterHeight;
    private final int mTouchSlop;

    /**
     * Changed only through setState, so the header text, footer visibility and content offset stay
     * in step.
     */
    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;

    /**
     * mDownY is where the gesture began and is used for slop checks. mDragStartY is where dragging
     * took over, so the spinner starts at 0 instead of jumping by the slop.
     */
    private float mDownY;
    private float mDragStartY;
    private boolean mDragging;
    /**
     * Current pull distance in pixels, used as the header and content translation while dragging
     * or animating; it is 0 at rest.
     */
    private int mSpinner;
    private ValueAnimator mAnimator;
    /**
     * The RecyclerView that currently carries mScrollListener, tracked so the listener can move
     * when the scroll target changes.
     */
    private RecyclerView mScrollRecyclerView;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only a downward content scroll (dy > 0) that has reached the bottom asks for more;
            // tryLoadMore then filters on state and flags.
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                tryLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density);
        mFooterHeight = (int) (50 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Header and footer are added here, before the children inflated from XML, so measure and
        // layout pick out the content by identity rather than by index.
        mHeader = createTip(context, "下拉刷新");
        mFooter = createTip(context, "正在加载...");
        mFooter.setVisibility(GONE);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
    }

    private static TextView createTip(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.GRAY);
        tv.setText(text);
        return tv;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    public RefreshState getState() {
        return mState;
    }

    /**
     * @param noMoreData 不为null时同时设置没有更多数据
     */
    public void finishRefresh(int delayed, final boolean success, final Boolean noMoreData) {
        // Applies the given result text and animates the spinner back to 0, but only if the layout
        // is still Refreshing; noMoreData is applied in either case. A delay of 0 or less runs the
        // update immediately.
        runDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing) {
                    setState(RefreshState.None);
                    mHeader.setText(success ? "刷新完成" : "刷新失败");
                    animateSpinner(0);
                }
                if (noMoreData != null) {
                    mNoMoreData = noMoreData;
                }
            }
        }, delayed);
    }

    /**
     * Unlike finishRefresh, noMoreData is written every time, so passing false clears an earlier
     * no-more-data setting.
     */
    public void finishLoadMore(int delayed, boolean success, final boolean noMoreData) {
        runDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Loading) {
                    setState(RefreshState.None);
                }
                mNoMoreData = noMoreData;
            }
        }, delayed);
    }

    private void runDelayed(Runnable runnable, int delayed) {
        if (delayed > 0) {
            postDelayed(runnable, delayed);
        } else {
            runnable.run();
        }
    }

    private void setState(RefreshState state) {
        mState = state;
        switch (state) {
            case PullDownToRefresh:
                mHeader.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                mHeader.setText("释放立即刷新");
                break;
            case Refreshing:
                mHeader.setText("正在刷新...");
                break;
            // None and Loading leave the header text alone, so the finish text stays until the
            // next pull.
            default:
                break;
        }
        // Loading shows the footer and lifts the content by the footer height. Any other state
        // hides the footer, and resets the content offset to 0 only when no pull is in progress,
        // so a drag keeps its offset.
        boolean loading = state == RefreshState.Loading;
        mFooter.setVisibility(loading ? VISIBLE : GONE);
        if (loading) {
            setContentTranslation(-mFooterHeight);
        } else if (mSpinner == 0) {
            setContentTranslation(0);
        }
    }

    private void tryLoadMore() {
        // Requiring None also stops a second load, or a load during a refresh, from firing.
        if (mState == RefreshState.None && mEnableLoadMore && !mNoMoreData && mLoadMoreListener != null) {
            setState(RefreshState.Loading);
            mLoadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // A downward move past the slop, while idle, with a listener set and the content
                // already at its top, means the pull belongs to the header rather than to the
                // list.
                if (!mDragging && dy > mTouchSlop && mState == RefreshState.None
                        && mRefreshListener != null && !canContentScroll(-1)) {
                    mDragging = true;
                    mDragStartY = ev.getY();
                    // A copied ACTION_CANCEL tells the children their gesture has ended, so a list
                    // does not scroll or fire a click as well; the copy is recycled after use.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    // The spinner is half the distance from the takeover point and is never
                    // negative: 150px down gives 75, and dragging back above the start gives 0.
                    int spinner = (int) Math.max(0, (ev.getY() - mDragStartY) * DRAG_RATE);
                    setSpinner(spinner);
                    // With a 60dp header at density 3 (180px), the state flips to ReleaseToRefresh
                    // once the finger is 360px past the takeover point.
                    setState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    return true;
                }
                // An upward swipe past the slop on content already at its bottom also asks for
                // more, so content that cannot scroll at all can still trigger a load.
                if (dy < -mTouchSlop && !canContentScroll(1)) {
                    tryLoadMore();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Releasing past the threshold holds the header open at its full height and
                    // calls onRefresh. The listener is non-null here because dragging only starts
                    // when one is set. A shorter pull animates back to 0 and returns to None.
                    if (mState == RefreshState.ReleaseToRefresh) {
                        setState(RefreshState.Refreshing);
                        animateSpinner(mHeaderHeight);
                        mRefreshListener.onRefresh(this);
                    } else {
                        setState(RefreshState.None);
                        animateSpinner(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 没有子View处理按下事件时也要收到后续的滑动事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Cancelling a running animation first stops two animators from writing mSpinner at once; the
     * new animation starts from the current spinner, so an interrupted return carries on smoothly.
     */
    private void animateSpinner(int to) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setSpinner((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void setSpinner(int spinner) {
        mSpinner = spinner;
        // The header is laid out just above the top edge, so translating it by the spinner reveals
        // exactly that many pixels of it.
        mHeader.setTranslationY(spinner);
        setContentTranslation(spinner);
    }

    private void setContentTranslation(float translationY) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                child.setTranslationY(translationY);
            }
        }
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    /**
     * Direction -1 asks whether the content can scroll up and 1 whether it can scroll down. A
     * nested scroll view is asked when one exists, because a plain wrapping layout does not scroll
     * itself. With no content, scrolling is reported as impossible, so a pull is allowed.
     */
    private boolean canContentScroll(int direction) {
        View content = getContent();
        if (content == null) {
            return false;
        }
        View target = findScrollTarget(content);
        return (target != null ? target : content).canScrollVertically(direction);
    }

    /**
     * 内容里第一个可见的滚动控件
     */
    private static View findScrollTarget(View view) {
        // Depth-first in child order; invisible subtrees are skipped, and a scroll view is
        // returned without searching inside it.
        if (view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof RecyclerView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View target = findScrollTarget(group.getChildAt(i));
                if (target != null) {
                    return target;
                }
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size comes from the content alone. Header and footer are measured afterwards at the
        // final width and their fixed heights, so they never enlarge the layout.
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter && child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            }
        }
        int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        mHeader.measure(widthSpec, MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        mFooter.measure(widthSpec, MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter && child.getVisibility() != GONE) {
                child.layout(getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
        }
        // The header sits entirely above the visible area until it is translated; the footer
        // overlaps the bottom of the content and shows only while Loading.
        mHeader.layout(0, -mHeaderHeight, width, 0);
        mFooter.layout(0, height - mFooterHeight, width, height);

        View content = getContent();
        View target = content == null ? null : findScrollTarget(content);
        // Checked again on every layout, so a swapped or newly visible RecyclerView gets the
        // scroll listener and the old one loses it.
        if (target instanceof RecyclerView && target != mScrollRecyclerView) {
            if (mScrollRecyclerView != null) {
                mScrollRecyclerView.removeOnScrollListener(mScrollListener);
            }
            mScrollRecyclerView = (RecyclerView) target;
            mScrollRecyclerView.addOnScrollListener(mScrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            // end, unlike cancel, jumps the animation to its final spinner value, so the header is
            // not left half-way open.
            mAnimator.end();
        }
        super.onDetachedFromWindow();
    }
}
