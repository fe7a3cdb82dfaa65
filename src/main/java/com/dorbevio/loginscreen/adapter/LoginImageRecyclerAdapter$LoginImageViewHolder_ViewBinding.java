/*
 * Connects a login image view holder's fields to its item views and later clears them. The
 * constructor looks up both views by ID and required type, and fails with an exception naming the
 * field if a view is missing or of another type. unbind nulls the fields and the stored holder.
 */
package com.dorbevio.loginscreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevio.R;

public class LoginImageRecyclerAdapter$LoginImageViewHolder_ViewBinding implements Unbinder {
  private LoginImageRecyclerAdapter.LoginImageViewHolder target;

  @UiThread
  public LoginImageRecyclerAdapter$LoginImageViewHolder_ViewBinding(LoginImageRecyclerAdapter.LoginImageViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.item_login_image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.item_login_text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginImageRecyclerAdapter.LoginImageViewHolder target = this.target;
    // The holder reference is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.text = null;

    this.target = null;
  }
}
