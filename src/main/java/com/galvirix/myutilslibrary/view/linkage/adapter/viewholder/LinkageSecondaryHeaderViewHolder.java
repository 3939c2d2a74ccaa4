/*
 * Wraps a group header row of the right list, created for TYPE_HEADER rows; the secondary config
 * binds it and reaches child views by id through getView.
 */
package com.galvirix.myutilslibrary.view.linkage.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 右侧二级组头
 */
public class LinkageSecondaryHeaderViewHolder extends RecyclerView.ViewHolder {

    public LinkageSecondaryHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        return itemView.findViewById(viewId);
    }
}
