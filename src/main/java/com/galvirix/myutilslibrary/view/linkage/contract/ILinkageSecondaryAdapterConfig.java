/*
 * Contract for configuring secondary list content grouped with BaseGroupedItem, with T as the type
 * of each item's payload. A header layout with a title TextView and a linear item layout are
 * required, each with its own bind callback. The grid layout, column count and footer hooks have
 * defaults, so an implementor can leave those parts out.
 */
package com.galvirix.myutilslibrary.view.linkage.contract;

import android.content.Context;

import com.galvirix.myutilslibrary.view.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.galvirix.myutilslibrary.view.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.galvirix.myutilslibrary.view.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.galvirix.myutilslibrary.view.linkage.bean.BaseGroupedItem;

/**
 * T is bounded by BaseGroupedItem.ItemInfo, so every bind callback receives groups typed on the
 * same item payload.
 */
public interface ILinkageSecondaryAdapterConfig<T extends BaseGroupedItem.ItemInfo> {
    /**
     * 设置本地上下文，用于获取String、Color等
     */
    void setContext(Context context);

    /**
     * 设置组头部布局id
     *
     * @return
     */
    int getHeaderLayoutId();

    /**
     * 头布局必需有一个TextView用于显示组标题
     *
     * @return
     */
    int getHeaderTextViewId();

    /**
     * 获取header的Textview,用于组标题展示
     *
     * @param viewHolder
     * @param linkageGroup
     */
    void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder viewHolder, BaseGroupedItem<T> linkageGroup);

    /**
     * 获取线性布局
     *
     * @return
     */
    int getLinearLayoutId();

    /**
     * 获取网格布局<br/>
     * 没有此模块就返回0
     *
     * @return
     */
    default int getGridLayoutId() {
        // Zero is the value that means no grid layout is provided.
        return 0;
    }

    /**
     * 获取列数<br/>
     * 针对gridlayout的样式定制，或者针对一行多个模块线性布局的样式定制<br/>
     * <p>
     * 当存在多种item布局的时候，推荐使用setSpanSizeLookup方法（默认返回1）
     *
     * @return
     */
    default int getSpanCountOfGridMode() {
        // Gives two columns unless an implementor overrides it.
        return 2;
    }

    /**
     * 组尾部<br/>
     * 需要子页面刷新的组需要返回对应的布局ID，默认返回0
     *
     * @return
     */
    default int getFooterLayoutId() {
        // Zero means groups get no footer, and the footer bind method is empty by default to
        // match.
        return 0;
    }

    /**
     * 组尾部<br/>
     * 绑定组尾部的数据，默认不处理
     *
     * @param viewHolder
     * @param linkageGroup
     */
    default void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder viewHolder, BaseGroupedItem<T> linkageGroup) {
    }

    /**
     * 获取item的数据模型
     *
     * @param viewHolder
     * @param linkageGroup
     */
    void onBindViewHolder(LinkageSecondaryViewHolder viewHolder, BaseGroupedItem<T> linkageGroup);
}
