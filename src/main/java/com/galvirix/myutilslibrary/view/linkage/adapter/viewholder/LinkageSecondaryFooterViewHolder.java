/*
 * Wraps a view for a group footer row and looks up its child views by id on each getView call,
 * returning null for ids it lacks.
 */
package com.galvirix.myutilslibrary.view.linkage.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 右侧二级组尾
 */
public class LinkageSecondaryFooterViewHolder extends RecyclerView.ViewHolder {

    public LinkageSecondaryFooterViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        return itemView.findViewById(viewId);
    }
}
