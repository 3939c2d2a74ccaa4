/*
 * Shows a fixed list of ready-made Views as ViewPager pages, one page per list entry.
 * instantiateItem detaches the page's View from any earlier parent, adds it to the container and
 * returns the View itself as the page key. isViewFromObject then matches pages by identity, and
 * destroyItem removes the same View again.
 */
package com.galvirix.luchengjia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class MainPagerAdapter extends PagerAdapter {
    private List<View> arrayList;

    private Context mContext;
    private LayoutInflater inflater;

    public MainPagerAdapter(Context context, List<View> arrayList, LayoutInflater inflater) {
        this.arrayList = arrayList;
        mContext = context;

        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        View view = (View) object;
        ((ViewPager) container).removeView(view);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View controlView = arrayList.get(position);
        // Clears the old parent first because addView throws IllegalStateException for a View that
        // still has a parent, which happens when a page is instantiated again.
        ViewGroup parent = (ViewGroup) controlView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        container.addView(controlView);
        return controlView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
