/*
 * Connects a NavigationDrawerViewHolder's four view fields to views found by id in its item
 * layout, and clears them on unbind.
 */
package com.dorbevio.mainscreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevio.R;

public class NavigationDrawerRecyclerAdapter$NavigationDrawerViewHolder_ViewBinding implements Unbinder {
  private NavigationDrawerRecyclerAdapter.NavigationDrawerViewHolder target;

  @UiThread
  public NavigationDrawerRecyclerAdapter$NavigationDrawerViewHolder_ViewBinding(
      NavigationDrawerRecyclerAdapter.NavigationDrawerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has a different type.
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.item_nav_drawer_view_group, "field 'viewGroup'", ConstraintLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.item_nav_drawer_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_nav_drawer_title, "field 'title'", TextView.class);
    target.lock = Utils.findRequiredViewAsType(source, R.id.item_nav_drawer_lock, "field 'lock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationDrawerRecyclerAdapter.NavigationDrawerViewHolder target = this.target;
    // A second unbind throws because target has already been cleared; clearing it first stops
    // later use of the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGroup = null;
    target.image = null;
    target.title = null;
    target.lock = null;
  }
}
