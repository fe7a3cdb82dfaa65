/*
 * Shows a list of ProductModel rows in a RecyclerView and reports taps back through OnItemClicked
 * with a tag and the row position. Each holder's bind fills in the image, name, subject, language,
 * per-minute price and favourite icon, and wires three click targets. When a product has an offer,
 * the title gets green offer text after the name. The price line then shows the full price struck
 * through, followed by the reduced price, both built as SpannableStrings. The adapter keeps the
 * caller's list rather than a copy, so the caller changes that list and then notifies the adapter.
 */
package com.dorbevio.mainscreen.fragment.productscreen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevio.R;
import com.dorbevio.model.ProductModel;
import com.dorbevio.utilities.sinch.glide.GlideImageLoader;
import com.dorbevio.utilities.sinch.helper.Utils;

import java.util.ArrayList;

public class ProductRecyclerAdapter extends RecyclerView.Adapter<ProductRecyclerAdapter.ProductViewHolder> {

    private Context context;
    private ArrayList<ProductModel> productList;
    private GlideImageLoader imageLoader;
    /**
     * Receives "favourite", "call" or "view" as the tag, with the position the row had when it was
     * last bound.
     */
    private OnItemClicked listener;

    public interface OnItemClicked {

        void onItemClick(String tag, int position);
    }

    public ProductRecyclerAdapter(ArrayList<ProductModel> productList, Context context, OnItemClicked listener) {
        this.context = context;
        this.listener = listener;
        this.productList = productList;
        imageLoader = new GlideImageLoader(context);
    }

    @NonNull
    @Override
    public ProductRecyclerAdapter.ProductViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_product, viewGroup, false);

        return new ProductRecyclerAdapter.ProductViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductRecyclerAdapter.ProductViewHolder holder, int position) {
        holder.bind(productList.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_product_image)
        ImageView image;
        @BindView(R.id.item_product_title)
        TextView title;
        @BindView(R.id.item_product_description)
        TextView description;
        @BindView(R.id.item_product_price)
        TextView price;
        @BindView(R.id.item_product_language)
        TextView language;
        @BindView(R.id.item_product_favourite)
        ImageView favourite;
        @BindView(R.id.item_product_favourite_helper_view)
        View favouriteHelperView;
        @BindView(R.id.item_product_call)
        ImageView call;
        @BindView(R.id.item_product_call_helper_view)
        View callHelperView;

        ProductViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(ProductModel productModel, int position, OnItemClicked listener) {

            imageLoader.loadCircleImage(productModel.getProductImage(), image);

            // An offer above zero switches the title to the spanned text from formatText; zero or
            // less shows the plain name.
            if (productModel.getProductOffer() > 0) {
                title.setText(formatText(productModel, title));
            } else {
                title.setText(productModel.getProductName());
            }
            description.setText(productModel.getProductSubject());
            language.setText(productModel.getProductLanguage());

            // The base price line is the euro symbol, the per-minute charge formatted by Utils
            // from the charge and VAT rate, then " per minute".
            String priceText = context.getString(R.string.euro_symbol) + Utils.getFormattedTotalChargePerMinute(productModel.getChargePerMinute(), productModel.getVatRate()) + " per minute";
            price.setText(priceText);

            // With an offer, the line set above is replaced. The same full-price text becomes the
            // struck-through first part, followed by the price from
            // Utils.getOfferPriceIfAvailable, formatted the same way.
            if (productModel.getProductOffer() > 0) {
                String actualPriceWithVat = context.getString(R.string.euro_symbol) + Utils.getFormattedTotalChargePerMinute(Utils.getOfferPriceIfAvailable(productModel.getChargePerMinute(), productModel.getProductOffer()), productModel.getVatRate()) + " per minute";
                price.setText(formatPrice(price, priceText, actualPriceWithVat));
            }

            // Only the value 1 counts as favourite; any other value shows the inactive icon.
            if (productModel.getIsFavourite() == 1) {
                favourite.setImageResource(R.drawable.ic_favourite_active);
            } else {
                favourite.setImageResource(R.drawable.ic_favourite_inactive);
            }

            // Listeners are set again on every bind, so a recycled holder reports the position
            // captured for its current row.
            favouriteHelperView.setOnClickListener(v -> listener.onItemClick("favourite", position));
            callHelperView.setOnClickListener(v -> listener.onItemClick("call", position));
            itemView.setOnClickListener(v -> listener.onItemClick("view", position));

        }

        private SpannableString formatPrice(TextView textView, String oldPrice, String currentPrice) {
            // The span is used for its drawing: no underline, a strike-through and the subTitle
            // color. Its onClick does nothing.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setStrikeThruText(true);
                    ds.setColor(ContextCompat.getColor(context, R.color.subTitle));
                }
            };

            String fullText = oldPrice + " " + currentPrice;

            SpannableString spannableString = new SpannableString(fullText);

            // The span covers only the old price, from 0 to its length, so the space and the
            // current price keep the normal style. For example, an old price "€2.00 per minute" of
            // length 16 spans characters 0 to 15.
            spannableString.setSpan(clickableSpan, 0, oldPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod lets the TextView pass touches to the span, and the transparent
            // highlight hides the press color it would otherwise show.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);

            return spannableString;
        }

        private SpannableString formatText(ProductModel productModel, TextView textView) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    // The offer text is drawn at 12dp converted to pixels, in the appGreen color,
                    // without an underline.
                    ds.setTextSize(Utils.convertDpToPixel(12.0F));
                    ds.setColor(ContextCompat.getColor(context, R.color.appGreen));
                }
            };

            // Name, a space, the offer number, then the suffix string resource; for example, name
            // "Tarot" with offer 20 gives "Tarot 20" followed by the suffix.
            String fullText = productModel.getProductName() + " " + productModel.getProductOffer() + context.getString(R.string.default_offer_suffix);

            SpannableString spannableString = new SpannableString(fullText);

            // The span starts at the name's length, so it covers the space, the offer and the
            // suffix; with "Tarot" it starts at index 5.
            spannableString.setSpan(clickableSpan, productModel.getProductName().length(), fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);

            return spannableString;
        }
    }
}
