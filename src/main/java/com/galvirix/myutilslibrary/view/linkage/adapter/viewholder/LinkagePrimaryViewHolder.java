/*
 * Holds one left-list row and finds child views by id on each call; the ids for the group title
 * and icon come from the config that the adapter passes in.
 */
package com.galvirix.myutilslibrary.view.linkage.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirix.myutilslibrary.view.linkage.contract.ILinkagePrimaryAdapterConfig;

/**
 * 左侧一级（组）条目，组标题和组图标的 id 由 config 给出
 */
public class LinkagePrimaryViewHolder extends RecyclerView.ViewHolder {
    private final ILinkagePrimaryAdapterConfig mConfig;

    public LinkagePrimaryViewHolder(@NonNull View itemView, ILinkagePrimaryAdapterConfig config) {
        super(itemView);
        mConfig = config;
    }

    public View getGroupTitle() {
        return getView(mConfig.getGroupTitleViewId());
    }

    public View getGroupTitleIcon() {
        return getView(mConfig.getGroupTitleIconViewId());
    }

    /**
     * There is no caching; findViewById returns null when the row's layout lacks the id.
     */
    public View getView(int viewId) {
        return itemView.findViewById(viewId);
    }
}
