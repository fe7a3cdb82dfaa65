/*
 * Fills one top-up row from a TopUpHistoryModel: the amount, the balance after the top-up, a
 * transaction reference and the date. ButterKnife binds the view fields in the constructor. bind
 * computes the new balance, stores it back on the model, then displays it.
 */
package com.dorbevio.mainscreen.fragment.historyscreen.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevio.R;
import com.dorbevio.application.BaseApplication;
import com.dorbevio.model.TopUpHistoryModel;
import com.dorbevio.utilities.sinch.helper.Utils;

public class TopUpHistoryViewHolder extends RecyclerView.ViewHolder {

    // context
    private Context context;

    // views

    @BindView(R.id.item_top_up_amount)
    TextView amount;
    @BindView(R.id.item_top_up_balance)
    TextView balance;
    @BindView(R.id.item_top_up_type)
    TextView type;
    @BindView(R.id.item_top_up_date)
    TextView date;

    public TopUpHistoryViewHolder(View view, Context context) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = context;
    }

    /**
     * The item must be a TopUpHistoryModel, or the cast throws; the adapter sends only those here.
     */
    public void bind(final Object item) {

        TopUpHistoryModel model = (TopUpHistoryModel) item;

        // set amount
        String amountStr = context.getString(R.string.amount)
                + BaseApplication.getContext().getString(R.string.euro_symbol)
                + Utils.getFormattedPrice(model.getAmount());
        amount.setText(amountStr);

        // set balance
        model.setAfterBalance(model.getAmount() + model.getPreviousBalance());
        String balanceStr = context.getString(R.string.remaining_balance)
                + BaseApplication.getContext().getString(R.string.euro_symbol)
                + Utils.getFormattedPrice(model.getAfterBalance());
        balance.setText(balanceStr);

        // set type
        if (model.getTopUpType().equals("Free")) {
            String typeStr = context.getString(R.string.transaction_reference) + "Free";
            type.setText(typeStr);
        } else {
            String typeStr = context.getString(R.string.transaction_reference) + model.getId();
            type.setText(typeStr);
        }

        // set date
        date.setText(model.getDate());
    }
}
