/*
 * ButterKnife view binding for the map activity: the constructor looks up each annotated view by
 * its ID in the source view and assigns it to the matching activity field. unbind clears those
 * fields and the stored target, and it can run only once.
 */
package com.galvirix.luchengjia.ui.activity.map;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.galvirix.luchengjia.R;

public class ShanghuMapBakActivity_ViewBinding implements Unbinder {
  private ShanghuMapBakActivity target;

  public ShanghuMapBakActivity_ViewBinding(ShanghuMapBakActivity target) {
    // The activity's decor view is the root that all the view lookups search.
    this(target, target.getWindow().getDecorView());
  }

  public ShanghuMapBakActivity_ViewBinding(ShanghuMapBakActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has a different type, so
    // every view listed here must exist in the layout.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.llMapLocation = Utils.findRequiredViewAsType(source, R.id.ll_map_location, "field 'llMapLocation'", LinearLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", Button.class);
    target.llDingwei = Utils.findRequiredViewAsType(source, R.id.ll_dingwei, "field 'llDingwei'", LinearLayout.class);
    target.ll_scmc = Utils.findRequiredViewAsType(source, R.id.ll_scmc, "field 'll_scmc'", LinearLayout.class);
    target.et_dw_scmc = Utils.findRequiredViewAsType(source, R.id.et_dw_scmc, "field 'et_dw_scmc'", TextView.class);
    target.etDwJd = Utils.findRequiredViewAsType(source, R.id.et_dw_jd, "field 'etDwJd'", EditText.class);
    target.etDwWd = Utils.findRequiredViewAsType(source, R.id.et_dw_wd, "field 'etDwWd'", EditText.class);
    target.etDwXxdz = Utils.findRequiredViewAsType(source, R.id.et_dw_xxdz, "field 'etDwXxdz'", EditText.class);
  }

  @Override
  public void unbind() {
    ShanghuMapBakActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.mapView = null;
    target.llMapLocation = null;
    target.rlSearch = null;
    target.etSearch = null;
    target.ivDelete = null;
    target.btnRight = null;
    target.llDingwei = null;
    target.ll_scmc = null;
    target.et_dw_scmc = null;
    target.etDwJd = null;
    target.etDwWd = null;
    target.etDwXxdz = null;
  }
}
