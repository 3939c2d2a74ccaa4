/*
 * Turns a TextView into a chooser. Each show method inflates the same list layout into a
 * PopupWindow, or opens a wheel picker, and fills it from the shared string list. On a pick it
 * writes the chosen string into the TextView and closes. The popup variants differ in width,
 * anchor and placement: below a view, above mTextView, or at the window bottom with the activity
 * dimmed. Nothing is kept between calls; every call builds a fresh window, adapter and listener
 * over the fields set by the constructor.
 */
package com.galvirix.myutilslibrary.utils.spinner;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galvirix.myutilslibrary.R;
import com.galvirix.myutilslibrary.adapter.SpinnerChooseAdapter;

import java.util.List;

public class SpinnerUtils {
    private android.content.Context mContext;
    /**
     * Receives every selection. It is also the anchor for most variants and the width source for
     * several of them.
     */
    private TextView mTextView;
    /**
     * The adapter shows these labels and clicks read them back by position, so both use this one
     * list. The constructor stores the given reference without copying it.
     */
    private List<String> mData;

    public SpinnerUtils(Context context, TextView textView, List<String> data) {
        mContext = context;
        mTextView = textView;
        mData = data;
    }


    /**
     * 等同于spinner 当指定的View也是一个TextView时
     *
     * @param spinnerView
     */
    public void showPopupWindow(View spinnerView) {
        // Inflated with a null parent, so the layout's root layout_* attributes are ignored; the
        // PopupWindow size passed next decides the size.
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.spinner_choosepop, null);
        // 创建PopupWindow对象
        final PopupWindow popupWindow = new PopupWindow(popupView,
                mTextView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_shanghu_popup_view));
        // Hangs below spinnerView, while the width comes from mTextView. That width is 0 if
        // mTextView has not been laid out yet.
        popupWindow.showAsDropDown(spinnerView);
        RecyclerView spinnerPopuMenu = popupView.findViewById(R.id.rv_choose_pop);
        spinnerPopuMenu.setLayoutManager(new LinearLayoutManager(mContext));
        SpinnerChooseAdapter.MyItemClickListener itemClickListener = new SpinnerChooseAdapter.MyItemClickListener() {
            @Override
            public void onClick(View v) {
                // Expects the adapter to tag each item view with its Integer position. A null tag
                // or a non-Integer tag throws on this cast.
                int position = (int) v.getTag();
                mTextView.setText(mData.get(position));
                popupWindow.dismiss();
            }
        };
        SpinnerChooseAdapter adapter = new SpinnerChooseAdapter(mContext, itemClickListener, mData);
        spinnerPopuMenu.setAdapter(adapter);
    }

    /**
     * Same flow as showPopupWindow, but the popup spans the full parent width, hangs below
     * mTextView itself and draws divider lines between rows.
     */
    public void showPopupWindowFullScreen() {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.spinner_choosepop, null);
        // 创建PopupWindow对象
        final PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_shanghu_popup_view));
        popupWindow.showAsDropDown(mTextView);
        RecyclerView spinnerPopuMenu = popupView.findViewById(R.id.rv_choose_pop);
        spinnerPopuMenu.setLayoutManager(new LinearLayoutManager(mContext));
        SpinnerChooseAdapter.MyItemClickListener itemClickListener = new SpinnerChooseAdapter.MyItemClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                mTextView.setText(mData.get(position));
                popupWindow.dismiss();
            }
        };
        SpinnerChooseAdapter adapter = new SpinnerChooseAdapter(mContext, itemClickListener, mData);
        spinnerPopuMenu.setAdapter(adapter);
        spinnerPopuMenu.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

    }

    /**
     * Everything is built before showing because the popup must be measured first to be placed
     * above mTextView.
     */
    public void showPopupWindowUP() {

        View popupView = LayoutInflater.from(mContext).inflate(R.layout.spinner_choosepop, null);
        RecyclerView spinnerPopuMenu = popupView.findViewById(R.id.rv_choose_pop);

        spinnerPopuMenu.setLayoutManager(new LinearLayoutManager(mContext));

        final PopupWindow popupWindow = new PopupWindow(popupView,
                mTextView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        SpinnerChooseAdapter.MyItemClickListener itemClickListener = new SpinnerChooseAdapter.MyItemClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                mTextView.setText(mData.get(position));
                popupWindow.dismiss();
            }
        };
        SpinnerChooseAdapter adapter = new SpinnerChooseAdapter(mContext, itemClickListener, mData);
        spinnerPopuMenu.setAdapter(adapter);
        spinnerPopuMenu.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_shanghu_popup_view));

        // 测量弹窗高度，显示在mTextView上方
        popupView.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs, so this is the height the content asks for
        // without any limit from the screen.
        int popupHeight = popupView.getMeasuredHeight();
        int[] location = new int[2];
        mTextView.getLocationOnScreen(location);
        // x matches the view's left edge. For y, view top 800, view height 40, popup height 300
        // and bar height 0 give 800 - 300 - 0 - 40 = 460, so the popup spans 460 to 760.
        popupWindow.showAtLocation(mTextView, Gravity.NO_GRAVITY, location[0],location[1]-popupHeight - ScreenUtils.getVirtualBarHeigh(mContext)-mTextView.getHeight());

    }
    /**
     * Bottom-sheet style: full width, a fixed height from the dp_180 dimension, the given
     * animation style, and the activity window at half alpha while the popup is open.
     */
    public void showPopupWindowUPFullScreen(final Activity activity) {

        View popupView = LayoutInflater.from(mContext).inflate(R.layout.spinner_choosepop, null);

        final PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.dp_180), true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_shanghu_popup_view));
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        // Dimming happens before showing. Only the dismiss listener set below restores alpha 1,
        // and it runs on any dismissal, whether by item click or otherwise.
        bgAlpha(activity,0.5f);
        popupWindow.showAtLocation(mTextView, Gravity.BOTTOM, 0, 0);
        RecyclerView spinnerPopuMenu = popupView.findViewById(R.id.rv_choose_pop);
        spinnerPopuMenu.setLayoutManager(new LinearLayoutManager(mContext));
        SpinnerChooseAdapter.MyItemClickListener itemClickListener = new SpinnerChooseAdapter.MyItemClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                mTextView.setText(mData.get(position));
                popupWindow.dismiss();
            }
        };
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                bgAlpha(activity,1f);
            }
        });
        SpinnerChooseAdapter adapter = new SpinnerChooseAdapter(mContext, itemClickListener, mData);
        spinnerPopuMenu.setAdapter(adapter);
    }

    /**
     * Drop-down below mTextView whose width is fixed by the shanghu_spinner_item_tv_width
     * dimension instead of the view width, with row dividers.
     */
    public void showMainPopupWindow() {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.spinner_choosepop, null);
        final PopupWindow popupWindow = new PopupWindow(popupView,
                (int) mContext.getResources().getDimension(R.dimen.shanghu_spinner_item_tv_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_shanghu_popup_view));
        popupWindow.showAsDropDown(mTextView);
        RecyclerView spinnerPopuMenu = popupView.findViewById(R.id.rv_choose_pop);
        spinnerPopuMenu.setLayoutManager(new LinearLayoutManager(mContext));
        SpinnerChooseAdapter.MyItemClickListener itemClickListener = new SpinnerChooseAdapter.MyItemClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                mTextView.setText(mData.get(position));
                popupWindow.dismiss();
            }
        };
        SpinnerChooseAdapter adapter = new SpinnerChooseAdapter(mContext, itemClickListener, mData);
        spinnerPopuMenu.setAdapter(adapter);
        spinnerPopuMenu.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    }
    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public static void bgAlpha(Activity activity, float bgAlpha){
        // Acts on the whole activity window, not on a popup. 0.5 makes the window half transparent
        // and 1 makes it opaque again.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // FLAG_DIM_BEHIND is added on every call, including the restoring call with 1f, and is
        // never cleared here.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Needed for the edited alpha to take effect; changing lp alone does not update the
        // window.
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Alternative to the popups: a single-column wheel picker over mData, with double line
     * spacing.
     */
    public void showWheelPickOneItem() {
        // Hides the keyboard first so it does not stay open over the picker.
        hideKeyboard(mTextView);
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only one column is set, so options1 alone matters; it is the index into mData.
                mTextView.setText(mData.get(options1));
            }
        }).setLineSpacingMultiplier(2.0f).build();
        pvOptions.setPicker(mData);
        pvOptions.show();
    }

    public void hideKeyboard(View view){
        // Closes the keyboard through the window token of the passed view, so that view must be
        // attached to a window.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(mContext.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }
}
