/*
 * Connects ProductDetailView's annotated view fields to the views in its layout and disconnects
 * them again. The constructor looks up each view by id in the source view and assigns it to the
 * target's package-visible field, and unbind sets each of those fields back to null and drops the
 * target.
 */
package com.dorbevio.mainscreen.fragment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevio.R;

public class ProductDetailView_ViewBinding implements Unbinder {
  private ProductDetailView target;

  @UiThread
  public ProductDetailView_ViewBinding(ProductDetailView target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or one of another type raises an error naming the
    // field given in the message string.
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.product_detail_view_group, "field 'viewGroup'", ConstraintLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'call'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.product_detail_image, "field 'image'", ImageView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.product_detail_subject, "field 'subject'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.product_detail_price, "field 'price'", TextView.class);
    target.language = Utils.findRequiredViewAsType(source, R.id.product_detail_language, "field 'language'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.product_detail_info, "field 'info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailView target = this.target;
    // A second unbind finds the target already cleared and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the bindings as released before the fields are nulled.
    this.target = null;

    target.viewGroup = null;
    target.back = null;
    target.title = null;
    target.call = null;
    target.image = null;
    target.subject = null;
    target.price = null;
    target.language = null;
    target.info = null;
  }
}
