/*
 * Shows a row of string options where the one equal to the stored selection gets the selected
 * background and text colour and every other gets the unselected pair. The caller stores the
 * choice with setSelected; rows only restyle when the adapter rebinds them, for example after
 * notifyDataSetChanged.
 */
package com.galvirix.luchengjia.adapter.index.ExpresswayService;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;

import java.util.List;

public class ExpresswayServiceIndexSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    /**
     * Null until setSelected is called; with null no row matches, because equals is called on the
     * item, not on this field.
     */
    private String selected;
    public ExpresswayServiceIndexSelectAdapter(Context context, List<String> data){
        super(R.layout.item_expressway_service_index_select,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // equals is an exact, case-sensitive match, so duplicate option strings are highlighted
        // together.
        if(item.equals(selected) ){
            helper.setBackgroundRes(R.id.tv_expressway_service_index_selectname, R.drawable.bg_expressway_service_index_select);
            helper.setTextColor(R.id.tv_expressway_service_index_selectname,context.getResources().getColor(R.color.color_selected,null));


        }else{
            helper.setBackgroundRes(R.id.tv_expressway_service_index_selectname, R.drawable.bg_expressway_service_index_unselect);
            helper.setTextColor(R.id.tv_expressway_service_index_selectname,context.getResources().getColor(R.color.color_unselected,null));

        }
        helper.setText(R.id.tv_expressway_service_index_selectname,item);
    }

  /**
   * Only stores the value; no row changes until it is bound again.
   */
  public void setSelected(String selected){
        this.selected=selected;
  }
}
