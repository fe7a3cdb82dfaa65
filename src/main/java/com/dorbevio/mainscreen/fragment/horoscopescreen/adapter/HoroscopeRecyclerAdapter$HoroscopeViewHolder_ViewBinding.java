/*
 * Connects the three views of a horoscope list row to the holder's fields, and clears them again
 * later. The constructor looks up each view by id in the row layout. unbind sets the fields to
 * null and can run only once per binding; a second call throws IllegalStateException.
 */
package com.dorbevio.mainscreen.fragment.horoscopescreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevio.R;

public class HoroscopeRecyclerAdapter$HoroscopeViewHolder_ViewBinding implements Unbinder {
  private HoroscopeRecyclerAdapter.HoroscopeViewHolder target;

  @UiThread
  public HoroscopeRecyclerAdapter$HoroscopeViewHolder_ViewBinding(
      HoroscopeRecyclerAdapter.HoroscopeViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the id is missing or the view is not of the
    // given type.
    target.image = Utils.findRequiredViewAsType(source, R.id.item_horoscope_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_horoscope_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.item_horoscope_description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoroscopeRecyclerAdapter.HoroscopeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.description = null;
  }
}
