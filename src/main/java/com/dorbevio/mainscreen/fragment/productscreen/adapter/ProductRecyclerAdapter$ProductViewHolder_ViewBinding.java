/*
 * Connects the view fields of ProductRecyclerAdapter.ProductViewHolder to the views of an
 * item_product layout and clears them again. The constructor looks up each id in the given source
 * view and assigns the view to the matching holder field. unbind sets those fields back to null
 * and drops its own reference to the holder. The holder's ButterKnife.bind call is what creates
 * this binding.
 */
package com.dorbevio.mainscreen.fragment.productscreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevio.R;

public class ProductRecyclerAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private ProductRecyclerAdapter.ProductViewHolder target;

  @UiThread
  public ProductRecyclerAdapter$ProductViewHolder_ViewBinding(
      ProductRecyclerAdapter.ProductViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given type; the quoted field name goes into that error message.
    target.image = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_product_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.item_product_description, "field 'description'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_product_price, "field 'price'", TextView.class);
    target.language = Utils.findRequiredViewAsType(source, R.id.item_product_language, "field 'language'", TextView.class);
    target.favourite = Utils.findRequiredViewAsType(source, R.id.item_product_favourite, "field 'favourite'", ImageView.class);
    target.favouriteHelperView = Utils.findRequiredView(source, R.id.item_product_favourite_helper_view, "field 'favouriteHelperView'");
    target.call = Utils.findRequiredViewAsType(source, R.id.item_product_call, "field 'call'", ImageView.class);
    target.callHelperView = Utils.findRequiredView(source, R.id.item_product_call_helper_view, "field 'callHelperView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductRecyclerAdapter.ProductViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.description = null;
    target.price = null;
    target.language = null;
    target.favourite = null;
    target.favouriteHelperView = null;
    target.call = null;
    target.callHelperView = null;
  }
}
