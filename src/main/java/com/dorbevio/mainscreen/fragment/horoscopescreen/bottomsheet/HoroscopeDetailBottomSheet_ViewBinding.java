/*
 * Connects the six views of the horoscope detail sheet layout to the sheet's fields, and later
 * clears them. The constructor fills each field by id from the inflated view. unbind sets them all
 * to null and drops its reference to the sheet, so a second unbind throws IllegalStateException.
 */
package com.dorbevio.mainscreen.fragment.horoscopescreen.bottomsheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevio.R;

public class HoroscopeDetailBottomSheet_ViewBinding implements Unbinder {
  private HoroscopeDetailBottomSheet target;

  @UiThread
  public HoroscopeDetailBottomSheet_ViewBinding(HoroscopeDetailBottomSheet target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type, so a layout missing any of these ids cannot be bound.
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.horoscope_detail_view_group, "field 'viewGroup'", NestedScrollView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.horoscope_detail_close, "field 'close'", ImageView.class);
    target.horoscopeImage = Utils.findRequiredViewAsType(source, R.id.horoscope_detail_image, "field 'horoscopeImage'", ImageView.class);
    target.horoscopeTitle = Utils.findRequiredViewAsType(source, R.id.horoscope_detail_title, "field 'horoscopeTitle'", TextView.class);
    target.horoscopeDate = Utils.findRequiredViewAsType(source, R.id.horoscope_detail_date, "field 'horoscopeDate'", TextView.class);
    target.horoscopeDescription = Utils.findRequiredViewAsType(source, R.id.horoscope_detail_description, "field 'horoscopeDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoroscopeDetailBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGroup = null;
    target.close = null;
    target.horoscopeImage = null;
    target.horoscopeTitle = null;
    target.horoscopeDate = null;
    target.horoscopeDescription = null;
  }
}
