/*
 * Binds rvCityServiceList to its view by id on top of the base class's bindings, and clears it
 * again on unbind.
 */
package com.galvirix.luchengjia.ui.activity.index.city.cityService;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseListActivity_ViewBinding;

public class CityServiceActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private CityServiceActivity target;

  public CityServiceActivity_ViewBinding(CityServiceActivity target) {
    // Without an explicit source, the activity's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CityServiceActivity_ViewBinding(CityServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView, failing at bind time instead
    // of leaving a null field.
    target.rvCityServiceList = Utils.findRequiredViewAsType(source, R.id.rv_city_service_list, "field 'rvCityServiceList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CityServiceActivity target = this.target;
    // A second unbind throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCityServiceList = null;

    // The parent's bindings are released last, after this class's own field.
    super.unbind();
  }
}
