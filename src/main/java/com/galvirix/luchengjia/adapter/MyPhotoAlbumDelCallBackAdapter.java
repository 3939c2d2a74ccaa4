/*
 * Shows a grid of image URLs with a trailing add tile while fewer than selectMax images are
 * present. Positions 0 to size-1 load images through Glide and carry a delete icon, and position
 * size is the add tile, which forwards taps to onAddPicClickListener. A delete removes the URL
 * from the held list in place, sends the matching RecyclerView notifications and then reports the
 * index to onDelPicClickListener. setList and getDataList share that one list with the caller.
 */
package com.galvirix.luchengjia.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galvirix.luchengjia.R;

import java.util.ArrayList;
import java.util.List;

public class MyPhotoAlbumDelCallBackAdapter extends RecyclerView.Adapter<MyPhotoAlbumDelCallBackAdapter.ViewHolder> {

    /**
     * Both view types inflate item_photo; the type only decides how onBindViewHolder wires the
     * icons and clicks.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    private List<String> list = new ArrayList<>();
    /**
     * Cap on images; once the list reaches it, getItemCount drops the add tile.
     */
    private int selectMax = 9;

    private Context context;


    protected OnItemClickListener mItemClickListener;
    private onAddPicClickListener mOnAddPicClickListener;

    private onDelPicClickListener mOnDelPicClickListener;


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImg;
        ImageView ivDel;
        TextView tv_duration;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            ivDel = itemView.findViewById(R.id.iv_del);
            tv_duration = itemView.findViewById(R.id.tv_duration);
        }
    }

    /**
     * 设置添加图片点击事件
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * 设置删除图片点击事件
     *
     */
    public interface onDelPicClickListener {
        void onDelPicClick(int pos);
    }


    public MyPhotoAlbumDelCallBackAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, onDelPicClickListener mOnDelPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.mOnDelPicClickListener = mOnDelPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the given list rather than a copy, so deletions made here also change the caller's
     * list.
     */
    public void setList(List<String> imgsUrls) {
        this.list = imgsUrls;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: 3 URLs give 4 items, with the add tile at position 3; 9 URLs
        // give 9 items and no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_photo, viewGroup, false);

        return new ViewHolder(view);

    }

    /**
     * 判断该位置是否为末尾的添加图片项
     */
    private boolean isShowAddItem(int position) {
        // Only the position equal to the list size is the add tile; at the cap no such position
        // exists because the count equals the size.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {


        // On the add tile, the delete icon is INVISIBLE rather than GONE, so the tile keeps the
        // same layout as the image tiles.
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            viewHolder.ivDel.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ivDel.setVisibility(View.VISIBLE);
            viewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time because earlier deletions shift rows;
                    // NO_POSITION means the holder is no longer bound, so nothing is removed.
                    int index = viewHolder.getBindingAdapterPosition();

                    if (index != RecyclerView.NO_POSITION) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // At the limit the add tile was hidden; one image fewer brings it back.
                        if (list.size() == selectMax - 1) {
                            notifyItemInserted(list.size());
                        }
                        // Rebinds the rows from the removed index onward so that their click
                        // handlers and images match the shifted positions.
                        notifyItemRangeChanged(index, list.size());
                    }
                    Log.d("tag", "点击删除的下标为" + index);

                    // The listener runs after the removal, and it runs even when the index is
                    // NO_POSITION, which is -1.
                    mOnDelPicClickListener.onDelPicClick(index);
                }
            });
            String url = list.get(position);

            // centerCrop with the default icon as placeholder; DiskCacheStrategy.ALL caches both
            // the source image and the transformed result.
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(R.mipmap.icon_default_1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(viewHolder.itemView.getContext()).asBitmap().centerCrop().load(url).apply(options).into(viewHolder.ivImg);

            // The item click is wired only if a listener was set before this bind, and it reads
            // the live position at tap time.
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = viewHolder.getBindingAdapterPosition();
                        mItemClickListener.onItemClick(position, view);
                    }
                });
            }

        }


    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;

    }

    public List<String> getDataList() {
        return list;
    }
}
