/*
 * Binds and later clears the views of ProductDetailBottomSheet for ButterKnife. The constructor,
 * which ButterKnife.bind(this, view) in onViewCreated runs, looks up each id in the inflated sheet
 * and assigns it to the sheet's package-private field. unbind sets every field back to null so the
 * sheet no longer holds the views.
 */
package com.dorbevio.mainscreen.fragment.productscreen.bottomsheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevio.R;

public class ProductDetailBottomSheet_ViewBinding implements Unbinder {
  private ProductDetailBottomSheet target;

  @UiThread
  public ProductDetailBottomSheet_ViewBinding(ProductDetailBottomSheet target, View source) {
    this.target = target;

    // A missing id or a view of another class throws an exception naming the field, so layout
    // changes that break a binding fail as soon as the sheet binds.
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.product_detail_view_group, "field 'viewGroup'", NestedScrollView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.product_detail_close, "field 'close'", ImageView.class);
    target.favourite = Utils.findRequiredViewAsType(source, R.id.product_detail_favourite, "field 'favourite'", ImageView.class);
    // The two helper views are plain View fields, so they use findRequiredView, which checks only
    // that the view exists and not its class.
    target.favouriteHelperView = Utils.findRequiredView(source, R.id.product_detail_favourite_helper_view, "field 'favouriteHelperView'");
    target.image = Utils.findRequiredViewAsType(source, R.id.product_detail_image, "field 'image'", ImageView.class);
    target.callHelperView = Utils.findRequiredView(source, R.id.product_detail_call_helper_view, "field 'callHelperView'");
    target.name = Utils.findRequiredViewAsType(source, R.id.product_detail_name, "field 'name'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.product_detail_subject, "field 'subject'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.product_detail_price, "field 'price'", TextView.class);
    target.language = Utils.findRequiredViewAsType(source, R.id.product_detail_language, "field 'language'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.product_detail_info, "field 'info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailBottomSheet target = this.target;
    // The target reference is cleared before the fields, so unbind succeeds once and any later
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGroup = null;
    target.close = null;
    target.favourite = null;
    target.favouriteHelperView = null;
    target.image = null;
    target.callHelperView = null;
    target.name = null;
    target.subject = null;
    target.price = null;
    target.language = null;
    target.info = null;
  }
}
