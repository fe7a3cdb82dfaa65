/*
 * Binds and later clears the views of CallDetailBottomSheet for ButterKnife.
 * ButterKnife.bind(this, view) in onViewCreated runs this constructor, which looks up each id in
 * the inflated sheet and writes the view into the sheet's package-private fields. unbind sets
 * those fields back to null.
 */
package com.dorbevio.mainscreen.fragment.productscreen.bottomsheet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevio.R;

public class CallDetailBottomSheet_ViewBinding implements Unbinder {
  private CallDetailBottomSheet target;

  @UiThread
  public CallDetailBottomSheet_ViewBinding(CallDetailBottomSheet target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another class. A layout change that drops or retypes a view therefore fails at bind time,
    // not later in initViews.
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.call_detail_bottomsheet_view_group, "field 'viewGroup'", ConstraintLayout.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.call_detail_bottomsheet_close, "field 'close'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.call_detail_bottomsheet_title, "field 'title'", TextView.class);
    target.description1 = Utils.findRequiredViewAsType(source, R.id.call_detail_bottomsheet_description_1, "field 'description1'", TextView.class);
    target.description2 = Utils.findRequiredViewAsType(source, R.id.call_detail_bottomsheet_description_2, "field 'description2'", TextView.class);
    target.description3 = Utils.findRequiredViewAsType(source, R.id.call_detail_bottomsheet_description_3, "field 'description3'", TextView.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.button_call, "field 'call'", Button.class);
    target.topup = Utils.findRequiredViewAsType(source, R.id.button_topup, "field 'topup'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallDetailBottomSheet target = this.target;
    // unbind works only once. The target reference is cleared before the fields, so a second call
    // finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGroup = null;
    target.close = null;
    target.title = null;
    target.description1 = null;
    target.description2 = null;
    target.description3 = null;
    target.call = null;
    target.topup = null;
  }
}
