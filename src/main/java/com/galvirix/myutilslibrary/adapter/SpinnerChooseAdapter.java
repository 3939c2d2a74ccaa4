/*
 * A RecyclerView adapter that shows one text row per string in list. Each row's click goes
 * straight to MyItemClickListener with the row view. onBindViewHolder stores the row position as
 * the view's tag, so the listener finds the chosen index with (Integer) v.getTag().
 */
package com.galvirix.myutilslibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirix.myutilslibrary.R;

import java.util.List;

/**
 * 下拉选择列表：每行的tag为其位置
 */
public class SpinnerChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private MyItemClickListener itemClickListener;
    private List<String> list;
    private Context context;

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ItemViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.choose_item);
        }
    }

    public interface MyItemClickListener {
        void onClick(View v);
    }

    public SpinnerChooseAdapter(Context context, MyItemClickListener itemClickListener, List<String> list) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the XML root's layout params are dropped and
        // set again below to fill the width.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_textview_unselect, null);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Holders are reused, so the position must come from the tag set at bind time, not from
        // creation. The listener is called without a null check, so it must be non-null.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(v);
            }
        });
        return new ItemViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder mHolder = (ItemViewHolder) holder;
        mHolder.itemView.setTag(position);
        mHolder.textView.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }
}
