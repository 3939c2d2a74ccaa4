/*
 * Binds user reviews of a restaurant into rows of item_restaurant_index_tab2. For each review,
 * convert builds a fresh picture list and OneImageAdapter for the nested grid, or hides the grid
 * when there are no pictures. Tapping a picture opens PhotoViewActivity with that picture's URL.
 * The method then fills the avatar, nickname, read-only star rating, review text and time, and
 * shows the merchant reply block only when the review carries a reply object.
 */
package com.galvirix.luchengjia.adapter.index.restaurant;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.OneImageAdapter;
import com.galvirix.luchengjia.bean.index.restaurant.RestaurantTab2Bean;
import com.galvirix.luchengjia.ui.activity.PhotoViewActivity;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.view.CircleImageView;
import com.galvirix.myutilslibrary.view.MyRatingBar;

import java.util.ArrayList;
import java.util.List;

public class RestaurantIndexTab2Adapter extends BaseQuickAdapter<RestaurantTab2Bean.DataBean.CommentListByUserBean, BaseViewHolder> {
    private Context mContext;

    public RestaurantIndexTab2Adapter(Context context, List<RestaurantTab2Bean.DataBean.CommentListByUserBean> infos){
        super(R.layout.item_restaurant_index_tab2,infos);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RestaurantTab2Bean.DataBean.CommentListByUserBean item) {

        //评论图片list
        final List<String> list = new ArrayList<>();
        // A new list and adapter are made on every bind, so a recycled row never shares pictures
        // with the review it showed before; the click listener below closes over this row's list.
        RecyclerView mRecyclerView = helper.getView(R.id.rv_restaurant_index_tab2_comment);

        final OneImageAdapter uploadImgAdapter = new OneImageAdapter(list,mContext);
        if (!StringUtil.isEmpty(item.getCommentsPicUrls())){
            list.clear();
            list.addAll(item.getCommentsPicUrls());
            // The span count equals the number of pictures, so all of them fit in one row: three
            // URLs give a grid of three columns.
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, list.size()));
            mRecyclerView.setAdapter(uploadImgAdapter);
            uploadImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()){
                        //点击查看大图
                        case R.id.iv_one_img:
                            Intent i = new Intent(mContext, PhotoViewActivity.class);
                            // position is the index inside the nested image adapter, so it picks
                            // the matching URL from this row's list, which is passed under the key
                            // "photo".
                            i.putExtra("photo", list.get(position));
                            // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when mContext is
                            // not an Activity, such as an application context.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(i);
                            break;
                    }
                }
            });
            mRecyclerView.setVisibility(View.VISIBLE);
            uploadImgAdapter.notifyDataSetChanged();
        } else {
            // Hiding with GONE also removes the grid's space from the row layout.
            mRecyclerView.setVisibility(View.GONE);
        }


        // Looked up before the reply check because both branches below set its visibility.
        LinearLayout bossComment = helper.getView(R.id.ll_restaurant_index_tab2_boss_comment);
        CircleImageView img = helper.getView(R.id.iv_restaurant_index_tab2_img);
        // Without an avatar URL the default image is loaded, so a recycled row shows no other avatar.
        if (!StringUtil.isEmpty(item.getAvatarUrl())){
            GlideApp.with(mContext.getApplicationContext())
                    .load(item.getAvatarUrl())
                    .error(R.mipmap.icon_default_1)
                    .fallback(R.mipmap.icon_default_1)
                    .into(img);
        } else {
            GlideApp.with(mContext.getApplicationContext()).load(R.mipmap.icon_default_1).into(img);
        }

        if (!StringUtil.isEmpty(item.getNickName())){
            helper.setText(R.id.tv_restaurant_index_tab2_name,item.getNickName());
        } else {
            helper.setText(R.id.tv_restaurant_index_tab2_name,mContext.getResources().getString(R.string.default_));
        }

        MyRatingBar ratingBar = helper.getView(R.id.rb_restaurant_index_tab2);
        // The bar only displays the score; an empty score shows no stars, so a recycled row keeps
        // none of the old ones.
        ratingBar.setClickable(false);
        if (!StringUtil.isIntEmpty(item.getScore())){
            ratingBar.setStar(item.getScore());
        } else {
            ratingBar.setStar(0);
        }
        if (!StringUtil.isEmpty(item.getUserContent())){
            helper.setText(R.id.tv_restaurant_index_tab2_comment,item.getUserContent());
        } else {
            helper.setText(R.id.tv_restaurant_index_tab2_comment,mContext.getResources().getString(R.string.default_));
        }
        if (!StringUtil.isEmpty(item.getUserCreateTime())){
            helper.setText(R.id.tv_restaurant_index_tab2_appraise,item.getUserCreateTime());
        } else {
            helper.setText(R.id.tv_restaurant_index_tab2_appraise,mContext.getResources().getString(R.string.default_));
        }

        // A null reply object hides the whole merchant block; a non-null one with empty fields
        // still shows the block, with the placeholder content and the bare label.
        if (item.getBusinessComments()!=null){
            if (!StringUtil.isEmpty(item.getBusinessComments().getBusinessContent())){
                helper.setText(R.id.tv_restaurant_index_tab2_boss_comment_content,item.getBusinessComments().getBusinessContent());
            } else {
                helper.setText(R.id.tv_restaurant_index_tab2_boss_comment_content,mContext.getResources().getString(R.string.default_));
            }
            if (!StringUtil.isEmpty(item.getBusinessComments().getTimeMessage())){
                // The time message is appended to the fixed label inside parentheses, so a time
                // message T gives the label followed by "(T)"; without a time message only the
                // label is shown.
                helper.setText(R.id.tv_restaurant_index_tab2_boss_comment_time,"商家回复：("+item.getBusinessComments().getTimeMessage()+")");
            } else {
                helper.setText(R.id.tv_restaurant_index_tab2_boss_comment_time,"商家回复：");
            }
            bossComment.setVisibility(View.VISIBLE);
        } else {
            bossComment.setVisibility(View.GONE);
        }


    }
}
