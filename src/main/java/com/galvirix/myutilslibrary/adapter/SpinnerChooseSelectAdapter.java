/*
 * Renders a list of strings as a RecyclerView of text rows and colours the row whose index is
 * stored under the "selected" key of a map. Each row view's tag holds its position, set on every
 * bind, and row clicks are forwarded to MyItemClickListener together with this adapter. Calling
 * setSelected with a new map redraws every row, so the highlight moves.
 */
package com.galvirix.myutilslibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirix.myutilslibrary.R;

import java.util.ArrayList;
import java.util.HashMap;

public  class SpinnerChooseSelectAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private String patientId,cardNo,id_2,name;
    /**
     * The constructor replaces this initial empty map, and onBindViewHolder reads its "selected"
     * entry through toString(), so the value may be any type whose string form is an integer.
     */
    private HashMap<String,Integer> map =new HashMap<>();
    private MyItemClickListener itemClickListener;
    private ArrayList<String>list;
    private Context context;
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public ItemViewHolder(View view) {
            super(view);
            textView=view.findViewById(R.id.choose_item);
        }



    }
    /**
     * The callback gets the clicked row view, whose tag holds its position, and this adapter, so
     * it can call setSelected.
     */
    public interface MyItemClickListener {
        public void onClick(View v, SpinnerChooseSelectAdapter mAdapter);
    }

    public SpinnerChooseSelectAdapter( Context context,MyItemClickListener itemClickListener,ArrayList<String>list,HashMap map){
        this.context=context;
        this.itemClickListener=itemClickListener;
        this.list=list;
        this.map=map;
    }
    /**
     * notifyDataSetChanged rebinds all rows, because both the old and the new highlighted rows
     * must change colour.
     */
    public void setSelected(HashMap map){
        this.map=map;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout= LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_textview_unselect,null);

        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The listener is attached once per created view and not per bind, so it must read the
        // position from the tag instead of capturing it.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               TextView tv= v.findViewById(R.id.choose_item);
                itemClickListener.onClick(v, SpinnerChooseSelectAdapter.this);
            }
        });
        return new ItemViewHolder(layout);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder){
            ItemViewHolder mHolder=(ItemViewHolder)holder;
            // Recycled views are rebound at new positions, so the tag is refreshed on every bind.
            mHolder.itemView.setTag(position);


            // The map must hold "selected" at bind time; for example "selected"=2 gives the third
            // row the selected colour and the others the normal text colour.
            if (position==Integer.parseInt(map.get("selected").toString())){
                mHolder.textView.setTextColor(context.getResources().getColor(R.color.color_main_selected));

            } else {
                mHolder.textView.setTextColor(context.getResources().getColor(R.color.color_text));
            }
            mHolder.textView.setText(list.get(position));

        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return list==null?0:list.size();
    }
}
