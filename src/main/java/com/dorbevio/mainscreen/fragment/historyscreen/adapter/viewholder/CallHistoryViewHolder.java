/*
 * Fills one call-history row from a HistoryModel: round product image, name, duration, price with
 * an optional offer label, remaining balance and date with time. The constructor binds the
 * annotated view fields through ButterKnife, so bind can only run after construction. Price and
 * balance arrive as strings. Each is parsed and formatted, and falls back to the raw string when
 * anything in that block throws.
 */
package com.dorbevio.mainscreen.fragment.historyscreen.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevio.R;
import com.dorbevio.application.BaseApplication;
import com.dorbevio.model.HistoryModel;
import com.dorbevio.utilities.sinch.glide.GlideImageLoader;
import com.dorbevio.utilities.sinch.helper.Utils;
import com.dorbevio.utilities.sinch.helper.ViewUtils;

public class CallHistoryViewHolder extends RecyclerView.ViewHolder {

    // views
    @BindView(R.id.item_history_image)
    ImageView image;
    @BindView(R.id.item_history_title)
    TextView title;
    @BindView(R.id.item_history_duration)
    TextView duration;
    @BindView(R.id.item_history_price)
    TextView price;
    @BindView(R.id.item_history_date)
    TextView date;
    @BindView(R.id.item_history_balance)
    TextView balance;
    @BindView(R.id.item_history_call_helper_view)
    View call;

    // context
    private Context context;

    // image loader
    private GlideImageLoader imageLoader;

    public CallHistoryViewHolder(View view, Context context) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = context;
        imageLoader = new GlideImageLoader(context);
    }

    /**
     * The item must be a HistoryModel, or the cast throws ClassCastException; the adapter sends
     * only those to this holder.
     */
    public void bind(final Object item) {

        HistoryModel model = (HistoryModel) item;

        // set image
        imageLoader.loadCircleImage(model.getProductImage(), image);

        // set name
        String name = model.getName();
        title.setText(name);

        // set duration
        String durationStr = context.getString(R.string.default_time);

        // Zero or negative durations keep the default text. 45 gives "45 sec". 125 gives 125 / 60
        // = 2 and 125 % 60 = 5, so "2 min 5 sec". 60 gives "1 min 0 sec".
        if (model.getDurationInSecs() > 0) {
            if (model.getDurationInSecs() < 60) {
                durationStr = model.getDurationInSecs() + " sec";
            } else {

                durationStr = (model.getDurationInSecs() / 60) + " min "
                        + (model.getDurationInSecs() % 60) + " sec";
            }
        }

        String durationExpStr = context.getString(R.string.duration_title) + durationStr;
        duration.setText(durationExpStr);

        // parseDouble throws for non-numeric or null cost, and the catch shows the unformatted
        // value instead. Any exception later in this block, such as from a null offer, also lands
        // in the catch and replaces the text with the raw price.
        try {
            String priceStr = context.getString(R.string.price_title)
                    + BaseApplication.getContext().getString(R.string.euro_symbol)
                    + Utils.getFormattedPrice(Double.parseDouble(model.getTotalCost()));
            price.setText(priceStr);

            // A non-empty offer is appended in parentheses with the suffix resource, and only that
            // part is styled by formatText.
            if (model.getProductOffer().length() > 0) {
                String offerName = "(" + model.getProductOffer()
                        + context.getString(R.string.default_offer_suffix) + ")";
                price.setText(formatText(price, priceStr, offerName));
            }

        } catch (Exception x) {
            String priceStr = context.getString(R.string.price_title)
                    + BaseApplication.getContext().getString(R.string.euro_symbol)
                    + model.getTotalCost();
            price.setText(priceStr);
        }

        // Same pattern for the balance: the formatted value when the string parses, otherwise the
        // raw value after the label and currency sign.
        try {
            // set balance
            String balanceStr = context.getString(R.string.remaining_balance)
                    + BaseApplication.getContext().getString(R.string.euro_symbol)
                    + Utils.getFormattedPrice(Double.parseDouble(model.getEndBalance()));
            balance.setText(balanceStr);
        } catch (Exception e) {
            // set balance
            String balanceStr = context.getString(R.string.remaining_balance)
                    + BaseApplication.getContext().getString(R.string.euro_symbol)
                    + model.getEndBalance();
            balance.setText(balanceStr);
        }


        // set date
        String dateAndTime = model.getDate() + ", " + model.getTime();
        date.setText(dateAndTime);

        // set call listener
        call.setOnClickListener(view -> ViewUtils.showToast(context, "Call Clicked"));
    }

    /**
     * Joins amount and offer with one space and spans from amountStr.length() to the end, covering
     * the space and the offer. For example, a 12-character amount and "(X)" give a 16-character
     * text and a span of 12 to 16. That part is drawn green at 12dp with no underline, and its
     * onClick does nothing. LinkMovementMethod is required for the span, and a transparent
     * highlight avoids a press flash.
     */
    private SpannableString formatText(TextView textView, String amountStr, String nameStr) {
        String mainText = amountStr + " " + nameStr;
        SpannableString string = new SpannableString(mainText);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setTextSize(Utils.convertDpToPixel(12));
                ds.setColor(ContextCompat.getColor(context, R.color.appGreen));
            }

            public void onClick(View view) {

            }
        };

        string.setSpan(clickableSpan, amountStr.length(), mainText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        return string;
    }
}
