/*
 * Supplies welcome pages to a ViewPager, building one WelcomeVPItemView per position from the
 * shared list and type and caching it in mHashMap. instantiateItem adds a page to the container
 * only the first time its position is requested; later requests reuse that view and call loadInfo
 * again. destroyItem leaves the view in place, so every created page stays in memory for the
 * adapter's life.
 */
package com.galvirix.luchengjia.adapter;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galvirix.luchengjia.bean.ViewBean;
import com.galvirix.luchengjia.ui.view.WelcomeVPItemView;

import java.util.HashMap;
import java.util.List;

public class WelcomePagerAdapter extends PagerAdapter {
    private HashMap<Integer, WelcomeVPItemView> mHashMap;
    private Context mContext;
    private List<ViewBean> arrayList;
    private int type;



    public WelcomePagerAdapter(Context context, List<ViewBean> list, int type) {
        arrayList = list;
        mContext = context;
        this.type = type;
        mHashMap = new HashMap<Integer, WelcomeVPItemView>();

    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // Pages are cached in mHashMap and stay attached to the pager.
        WelcomeVPItemView viewHolder = (WelcomeVPItemView) object;

    }

    @Override
    public Object instantiateItem(View container, int position) {
        WelcomeVPItemView viewHolder = null;
        // Reused pages are not added again, because they are still children of the pager.
        if (mHashMap.containsKey(position)) {
            viewHolder = mHashMap.get(position);
            viewHolder.loadInfo();
        } else {
            viewHolder = new WelcomeVPItemView(mContext, position, arrayList, type);
            viewHolder.loadInfo();
            mHashMap.put(position, viewHolder);
            ((ViewPager) container).addView(viewHolder);
        }

        return viewHolder;
    }
}
