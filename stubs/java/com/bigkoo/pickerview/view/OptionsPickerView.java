// Replacement for Android-PickerView (com.contrarywind:Android-PickerView, not served on the registry).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的条件选择器：一级或三级联动的列表（点选一项即选中，上级改变时下级回到第一项），
 * 取消关闭；确定关闭并回调各级选中的位置。视图的tag：cancel、submit、options1~options3
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final float lineSpacingMultiplier;
    private final int textColorCenter;
    private final int contentTextSize;
    private final Dialog dialog;
    private final ListView[] wheels = new ListView[3];
    private final int[] selected = new int[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, final OnOptionsSelectListener listener, String title,
                             float lineSpacingMultiplier, int dividerColor, int textColorCenter, int contentTextSize) {
        this.context = context;
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", "cancel");
        TextView tvTitle = barText(title, "title");
        TextView submit = barText("确定", "submit");
        bar.addView(cancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            final int wheel = i;
            ListView lv = new ListView(context);
            lv.setTag("options" + (i + 1));
            lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lv.setDivider(new ColorDrawable(dividerColor));
            lv.setDividerHeight(1);
            lv.setVisibility(View.GONE);
            // Tapping a row selects it and resets the lower lists, whereas the library's wheels
            // select whichever item scrolling leaves in the centre.
            lv.setOnItemClickListener((parent, view, position, id) -> select(wheel, position));
            row.addView(lv, new LinearLayout.LayoutParams(0, dp(220), 1));
            wheels[i] = lv;
        }
        root.addView(row);

        // The picker lives in a Dialog pinned to the bottom, whereas the library by default adds
        // its view on top of the activity's decor view.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onOptionsSelect(selected[0], selected[1], selected[2], v);
        });
    }

    /**
     * 一级选择
     */
    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    /**
     * 三级联动：options2Items.get(i)是options1Items第i项的下级，options3Items同理
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        select(-1, 0);
    }

    public void show() {
        dialog.show();
    }

    /**
     * 第wheel级选中position，其下各级回到第一项并按新的上级刷新
     */
    private void select(int wheel, int position) {
        if (wheel >= 0) {
            selected[wheel] = position;
        }
        for (int i = wheel + 1; i < wheels.length; i++) {
            selected[i] = 0;
            List<?> items = i == 0 ? options1
                    : i == 1 ? (options2 == null || options2.isEmpty() ? null : options2.get(selected[0]))
                    : (options3 == null || options3.isEmpty() ? null : options3.get(selected[0]).get(selected[1]));
            show(i, items);
        }
    }

    private void show(int wheel, List<?> items) {
        ListView lv = wheels[wheel];
        lv.setVisibility(items == null ? View.GONE : View.VISIBLE);
        if (items == null) {
            return;
        }
        List<String> labels = new ArrayList<>();
        for (Object item : items) {
            labels.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        lv.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_activated_1, labels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
                // Every row takes the centre colour, whereas the library uses it only for the
                // centred item and draws the others in its out colour.
                tv.setTextColor(textColorCenter);
                tv.setGravity(Gravity.CENTER);
                // The library sets wheel row height from the multiplier; here half the extra goes
                // on each side, e.g. 54px text at 1.6 gives 54 × 0.6 / 2 = 16px top and bottom.
                int padding = (int) (tv.getTextSize() * (lineSpacingMultiplier - 1) / 2);
                tv.setPadding(0, padding, 0, padding);
                return tv;
            }
        });
        lv.setItemChecked(0, !items.isEmpty());
    }

    private TextView barText(String text, String tag) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTag(tag);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setPadding(dp(16), dp(12), dp(16), dp(12));
        return tv;
    }

    private int dp(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
