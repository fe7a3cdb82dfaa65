/*
 * Connects CallHistoryViewHolder's annotated fields to its row layout; ButterKnife.bind finds this
 * class by its name. The constructor looks up each id in the source view and assigns it. It
 * throws, naming the field, when a view is missing or of the wrong type. unbind sets every field
 * back to null.
 */
package com.dorbevio.mainscreen.fragment.historyscreen.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevio.R;

public class CallHistoryViewHolder_ViewBinding implements Unbinder {
  private CallHistoryViewHolder target;

  public CallHistoryViewHolder_ViewBinding(CallHistoryViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.item_history_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_history_title, "field 'title'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.item_history_duration, "field 'duration'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_history_price, "field 'price'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.item_history_date, "field 'date'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.item_history_balance, "field 'balance'", TextView.class);
    // The call view is needed only as a View for its click listener, so it is looked up without a
    // type check.
    target.call = Utils.findRequiredView(source, R.id.item_history_call_helper_view, "field 'call'");
  }

  @Override
  public void unbind() {
    CallHistoryViewHolder target = this.target;
    // Bindings can be cleared once; the target is dropped first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.duration = null;
    target.price = null;
    target.date = null;
    target.balance = null;
    target.call = null;
  }
}
