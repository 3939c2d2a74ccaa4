/*
 * Shows a full-width popup list of strings so the user can pick one value into a given TextView.
 * The caller passes the list, the target TextView and a shared map, and the adapter builds the
 * rows from the list and the map. A click copies the chosen string into the TextView, closes the
 * popup and records the chosen index under the "selected" key. Because the map is the caller's own
 * object, that index is still there when the caller keeps the map.
 */
package com.galvirix.luchengjia.ui.view.popwindows;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirix.luchengjia.R;
import com.galvirix.myutilslibrary.adapter.SpinnerChooseSelectFullAdapter;
import com.galvirix.myutilslibrary.view.RecyclerViewNoBugLinearLayoutManager;
import com.zyyoona7.popup.BasePopup;

import java.util.HashMap;
import java.util.List;

public class FullSelectedPop extends BasePopup<FullSelectedPop> {
    public Context mContext;
    public HashMap map_tag;
    public List<String> list_str;
    public TextView textView;

    public static FullSelectedPop create(Context context, TextView tv, HashMap map_tag, List<String> list_str) {
        return new FullSelectedPop(context, tv, map_tag, list_str);
    }

    @Override
    protected void initAttributes() {
        // The popup spans the full width and is as tall as its list.
        setContentView(R.layout.spinner_choosepop_full, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
    }

    @Override
    protected void initViews(View view, FullSelectedPop basePopup) {
        RecyclerView rv_choose = (RecyclerView) view.findViewById(R.id.rv_choose_pop);
        RecyclerView.LayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(mContext);
        rv_choose.setLayoutManager(layoutManager);
        final SpinnerChooseSelectFullAdapter.MyItemClickListener listener = new SpinnerChooseSelectFullAdapter.MyItemClickListener() {
            @Override
            public void onClick(View view, SpinnerChooseSelectFullAdapter mAdapter) {
                // Each row's tag must hold its Integer position in list_str. The cast throws if a
                // tag is null or of another type.
                int tag = (int) view.getTag();
                textView.setText(list_str.get(tag));
                dismiss();
                // The same map is handed back to the adapter after the index is stored, so the
                // adapter can mark the chosen row.
                map_tag.put("selected",tag);
                mAdapter.setSelected(map_tag);
            }
        };
        SpinnerChooseSelectFullAdapter mAdapter = new SpinnerChooseSelectFullAdapter(mContext, listener, list_str, map_tag);
        rv_choose.setAdapter(mAdapter);
    }

    /**
     * initViews reads mContext, list_str, map_tag and textView, so all of them must be assigned
     * here.
     */
    public FullSelectedPop(Context context, TextView tv, HashMap map_tag, List<String> list_str) {
        mContext = context;
        textView = tv;
        this.map_tag = map_tag;
        this.list_str = list_str;
        setContext(mContext);
    }
}
