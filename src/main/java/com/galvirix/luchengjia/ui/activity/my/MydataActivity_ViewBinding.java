/*
 * Binds the profile-editing screen's views from a layout root into the fields of a MydataActivity
 * using ButterKnife's helpers, and wires five of them (the head picture, the phone-set label, the
 * address row, the save label and the confirm label) to the activity's single onViewClicked(View)
 * handler. Binding happens once in the constructor; unbind() later nulls every bound field and
 * detaches the five click listeners. Every lookup is required, so the layout must contain each id
 * with a compatible view type or construction fails. The activity's handler must tell the five
 * clickable views apart by their id.
 */
package com.galvirix.luchengjia.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;
import com.galvirix.myutilslibrary.view.CircleImageView;

public class MydataActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; set to null by unbind(), which is how a second
     * unbind() call is detected.
     */
    private MydataActivity target;

    /**
     * These five fields hold the clickable views only so unbind() can remove their listeners; the
     * other bound views need no such handle.
     */
    private View view7f090193;
    private View view7f09054e;
    private View view7f09022f;
    private View view7f09054f;
    private View view7f09054c;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public MydataActivity_ViewBinding(MydataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MydataActivity_ViewBinding(final MydataActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredView fails with an exception that includes this description if
        // the id is missing from the layout, instead of returning null.
        view = Utils.findRequiredView(source, R.id.iv_mydata_headpic, "field 'ivMydataHeadpic' and method 'onViewClicked'");
        // castView checks the found view against CircleImageView before assigning, so a layout
        // change to another widget type surfaces here rather than as a later ClassCastException.
        target.ivMydataHeadpic = Utils.castView(view, R.id.iv_mydata_headpic, "field 'ivMydataHeadpic'", CircleImageView.class);
        view7f090193 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks; the anonymous class captures
        // the final target parameter, so it keeps the activity reachable until the listener is
        // removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that are only read or written, and never clicked, are found and type-checked in
        // one call and are not kept in a view7f... field.
        target.etMydataName = Utils.findRequiredViewAsType(source, R.id.et_mydata_name, "field 'etMydataName'", EditText.class);
        target.tvMydataPhone = Utils.findRequiredViewAsType(source, R.id.tv_mydata_phone, "field 'tvMydataPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_mydata_phone_set, "field 'tvMydataPhoneSet' and method 'onViewClicked'");
        target.tvMydataPhoneSet = Utils.castView(view, R.id.tv_mydata_phone_set, "field 'tvMydataPhoneSet'", TextView.class);
        view7f09054e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etMydataMailbox = Utils.findRequiredViewAsType(source, R.id.et_mydata_mailbox, "field 'etMydataMailbox'", EditText.class);
        target.tvMydataAddress = Utils.findRequiredViewAsType(source, R.id.tv_mydata_address, "field 'tvMydataAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mydata_address, "field 'llMydataAddress' and method 'onViewClicked'");
        target.llMydataAddress = Utils.castView(view, R.id.ll_mydata_address, "field 'llMydataAddress'", LinearLayout.class);
        view7f09022f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etMydataTrade = Utils.findRequiredViewAsType(source, R.id.et_mydata_trade, "field 'etMydataTrade'", EditText.class);
        target.etMydataCompany = Utils.findRequiredViewAsType(source, R.id.et_mydata_company, "field 'etMydataCompany'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_mydata_save, "field 'tvMydataSave' and method 'onViewClicked'");
        target.tvMydataSave = Utils.castView(view, R.id.tv_mydata_save, "field 'tvMydataSave'", TextView.class);
        view7f09054f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two recycler lists and the city-select container below carry no listener, so only
        // their fields are set.
        target.rvMydataProvincelist = Utils.findRequiredViewAsType(source, R.id.rv_mydata_provincelist, "field 'rvMydataProvincelist'", RecyclerView.class);
        target.rvMydataCitylist = Utils.findRequiredViewAsType(source, R.id.rv_mydata_citylist, "field 'rvMydataCitylist'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_mydata_confirm, "field 'tvMydataConfirm' and method 'onViewClicked'");
        target.tvMydataConfirm = Utils.castView(view, R.id.tv_mydata_confirm, "field 'tvMydataConfirm'", TextView.class);
        view7f09054c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlMydataCitySelect = Utils.findRequiredViewAsType(source, R.id.rl_mydata_city_select, "field 'rlMydataCitySelect'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MydataActivity target = this.target;
        // A second unbind() hits this check because the first call cleared this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so the guard above holds even if a later step throws.
        this.target = null;

        target.ivMydataHeadpic = null;
        target.etMydataName = null;
        target.tvMydataPhone = null;
        target.tvMydataPhoneSet = null;
        target.etMydataMailbox = null;
        target.tvMydataAddress = null;
        target.llMydataAddress = null;
        target.etMydataTrade = null;
        target.etMydataCompany = null;
        target.tvMydataSave = null;
        target.rvMydataProvincelist = null;
        target.rvMydataCitylist = null;
        target.tvMydataConfirm = null;
        target.rlMydataCitySelect = null;

        // Removing each listener releases the activity captured by the anonymous listeners;
        // nulling the fields alone would not, since those listeners reference target directly.
        view7f090193.setOnClickListener(null);
        view7f090193 = null;
        view7f09054e.setOnClickListener(null);
        view7f09054e = null;
        view7f09022f.setOnClickListener(null);
        view7f09022f = null;
        view7f09054f.setOnClickListener(null);
        view7f09054f = null;
        view7f09054c.setOnClickListener(null);
        view7f09054c = null;
    }
}
