/*
 * A single ImageView page that shows the image resource of the ViewBean at its position,
 * center-cropped to fill the page.
 */
package com.galvirix.luchengjia.ui.view;

import android.content.Context;
import android.widget.ImageView;

import com.galvirix.luchengjia.bean.ViewBean;

import java.util.List;

/**
 * 引导页 ViewPager 的一页：显示第 position 个 ViewBean 的图片（type 为引导页类型，目前只有图片页）
 */
public class WelcomeVPItemView extends ImageView {
    private int position;
    private List<ViewBean> list;

    public WelcomeVPItemView(Context context, int position, List<ViewBean> list, int type) {
        super(context);
        this.position = position;
        this.list = list;
        setScaleType(ScaleType.CENTER_CROP);
    }

    /**
     * The image is set only when this is called, not in the constructor; position must be a valid
     * index into list.
     */
    public void loadInfo() {
        setImageResource(list.get(position).getImg());
    }
}
