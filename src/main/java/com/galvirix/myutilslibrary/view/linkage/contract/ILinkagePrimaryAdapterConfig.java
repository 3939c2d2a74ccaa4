/*
 * Contract for configuring primary list items: the caller supplies the item layout and view ids,
 * binds each item from its selected state, text and icon, and may react to clicks.
 */
package com.galvirix.myutilslibrary.view.linkage.contract;

import android.content.Context;
import android.view.View;

import com.galvirix.myutilslibrary.view.linkage.adapter.viewholder.LinkagePrimaryViewHolder;

/**
 * Only onItemClick has a body, and it is empty, so an implementor must supply the context setter,
 * the four id getters and the bind method.
 */
public interface ILinkagePrimaryAdapterConfig {
    /**
     * 设置本地上下文，用于获取String、Color
     */
    void setContext(Context context);

    /**
     * 获取item的布局文件
     */
    int getLayoutId();

    /**
     * 获取跟布局的id
     */
    int getRootViewId();

    /**
     * 获取组标题id
     */
    int getGroupTitleViewId();

    /**
     * 获取组标题对应的icon id
     */
    int getGroupTitleIconViewId();

    /**
     * 绑定一级条目的数据
     */
    void onBindViewHolder(LinkagePrimaryViewHolder viewHolder, boolean isSelected, String text, String icon);

    /**
     * 一级条目点击回调，默认不处理
     */
    default void onItemClick(LinkagePrimaryViewHolder itemView, View view, String linkageTag) {
    }
}
