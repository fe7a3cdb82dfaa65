/*
 * Connects TopUpHistoryViewHolder's four text fields to its row layout by id. Any missing view or
 * wrong type throws an exception naming the field. unbind sets every field back to null.
 */
package com.dorbevio.mainscreen.fragment.historyscreen.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevio.R;

public class TopUpHistoryViewHolder_ViewBinding implements Unbinder {
  private TopUpHistoryViewHolder target;

  public TopUpHistoryViewHolder_ViewBinding(TopUpHistoryViewHolder target, View source) {
    this.target = target;

    target.amount = Utils.findRequiredViewAsType(source, R.id.item_top_up_amount, "field 'amount'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.item_top_up_balance, "field 'balance'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.item_top_up_type, "field 'type'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.item_top_up_date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    TopUpHistoryViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amount = null;
    target.balance = null;
    target.type = null;
    target.date = null;
  }
}
