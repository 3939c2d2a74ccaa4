/*
 * Shows a full-width popup list of strings built on BasePopup. When a row is tapped, its string
 * goes into the given TextView, the popup closes, and the tapped index is stored under the
 * "selected" key of the shared map, which is then handed back to the adapter. The caller's map is
 * stored as a reference, so the caller sees each updated selection.
 */
package com.galvirix.myutilslibrary.view.popwindows;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirix.myutilslibrary.R;
import com.galvirix.myutilslibrary.adapter.SpinnerChooseSelectFullAdapter;
import com.galvirix.myutilslibrary.view.RecyclerViewNoBugLinearLayoutManager;
import com.zyyoona7.popup.BasePopup;

import java.util.HashMap;
import java.util.List;

public class FullSelectedPop extends BasePopup<FullSelectedPop> {

    public Context mContext;
    public TextView textView;
    /**
     * Raw map shared with the adapter, and this class only writes an Integer position under
     * "selected".
     */
    public HashMap map_tag;
    public List<String> list_str;


    public static FullSelectedPop create(Context context, TextView textView, HashMap map_tag, List<String> list_str) {
        return new FullSelectedPop(context, textView, map_tag, list_str);
    }

    public FullSelectedPop(Context context, TextView textView,  HashMap map_tag, List<String> list_str) {
        this.mContext = context;
        this.textView = textView;
        this.map_tag = map_tag;
        this.list_str = list_str;
        setContext(context);
    }

    @Override
    protected void initAttributes() {
        // The width matches the parent and the height wraps the list, and setOutsideTouchable lets
        // a touch outside the popup dismiss it.
        setContentView(R.layout.spinner_choosepop_full, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
    }

    @Override
    protected void initViews(View view, FullSelectedPop basePopup) {
        RecyclerView rv_pop = (RecyclerView) view.findViewById(R.id.rv_choose_pop);
        rv_pop.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mContext));
        SpinnerChooseSelectFullAdapter.MyItemClickListener myItemClickListener =new SpinnerChooseSelectFullAdapter.MyItemClickListener() {
            @Override
            public void onClick(View view, SpinnerChooseSelectFullAdapter adapter) {
                // The adapter must tag each row view with its Integer position, because a missing
                // or non-Integer tag makes this cast throw.
                int position = (int) view.getTag();
                textView.setText(list_str.get(position));
                FullSelectedPop.this.dismiss();
                // The map is updated after the dismiss call, and the same map then goes back to
                // the adapter through setSelected.
                map_tag.put("selected",  position);
                adapter.setSelected(map_tag);
            }
        };
        SpinnerChooseSelectFullAdapter adapter = new SpinnerChooseSelectFullAdapter(mContext,myItemClickListener,list_str,map_tag);
        rv_pop.setAdapter(adapter);
    }
}
