/*
 * Shows a bottom sheet with one product's details: image, favourite state, name with any offer
 * label, subject, language, per-minute price including VAT, and info text. newInstance passes in
 * the product and a callback. onViewCreated binds the views, fills them from the model and wires
 * the clicks. The favourite and call areas report to the callback with an Object array: the action
 * name first, the product second.
 */
package com.dorbevio.mainscreen.fragment.productscreen.bottomsheet;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevio.R;
import com.dorbevio.model.ProductModel;
import com.dorbevio.utilities.sinch.dbhelper.DBHelper;
import com.dorbevio.utilities.sinch.glide.GlideImageLoader;
import com.dorbevio.utilities.sinch.helper.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;

public class ProductDetailBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.product_detail_view_group)
    NestedScrollView viewGroup;

    @BindView(R.id.product_detail_close)
    ImageView close;

    @BindView(R.id.product_detail_favourite)
    ImageView favourite;

    @BindView(R.id.product_detail_favourite_helper_view)
    View favouriteHelperView;

    @BindView(R.id.product_detail_image)
    ImageView image;

    @BindView(R.id.product_detail_call_helper_view)
    View callHelperView;

    @BindView(R.id.product_detail_name)
    TextView name;

    @BindView(R.id.product_detail_subject)
    TextView subject;

    @BindView(R.id.product_detail_price)
    TextView price;

    @BindView(R.id.product_detail_language)
    TextView language;

    @BindView(R.id.product_detail_info)
    TextView info;

    /**
     * Set only through newInstance. initViews and the listeners read it without null checks.
     */
    private ProductModel productModel;

    private ProductDetailBottomSheetCallback callback;

    private DBHelper dbHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottomsheet_product_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initDBHelper();
        initViews();
        setListener();
    }

    private ProductDetailBottomSheet(ProductModel productModel, ProductDetailBottomSheetCallback callback) {
        this.productModel = productModel;
        this.callback = callback;
    }

    /**
     * The fragment framework calls this public no-argument constructor when it recreates the
     * sheet. It leaves the product and the callback null.
     */
    public ProductDetailBottomSheet() {
    }

    /**
     * A sheet the system recreates has no caller's callback, so it closes; the caller opens it
     * again.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            dismiss();
        }
    }

    public static ProductDetailBottomSheet newInstance(ProductModel productModel, ProductDetailBottomSheetCallback callback) {
        return new ProductDetailBottomSheet(productModel, callback);
    }

    private void initViews() {
        GlideImageLoader glideImageLoader = new GlideImageLoader(getContext());
        glideImageLoader.loadCircleImage(productModel.getProductImage(), image);

        // Only a flag of exactly 1 shows the active heart. Every other value shows the inactive
        // one.
        if (productModel.getIsFavourite() == 1) {
            favourite.setImageResource(R.drawable.ic_favourite_active);
        } else {
            favourite.setImageResource(R.drawable.ic_favourite_inactive);
        }

        if (productModel.getProductOffer() > 0) {
            name.setText(formatText(productModel, name));
        } else {
            name.setText(productModel.getProductName());
        }
        subject.setText(productModel.getProductSubject());
        language.setText(productModel.getProductLanguage());
        // Built from the base charge per minute with VAT, this text is shown as it is when there
        // is no offer.
        String priceText = getContext().getString(R.string.euro_symbol) + Utils.getFormattedTotalChargePerMinute(
                productModel.getChargePerMinute(),
                productModel.getVatRate()) + " per minute";
        price.setText(priceText);
        // With an offer, the text becomes the base price followed by the offer price, and
        // formatPrice strikes through the base price.
        if (productModel.getProductOffer() > 0) {
            String priceTextOffer = getContext().getString(R.string.euro_symbol) + Utils.getFormattedTotalChargePerMinute(
                    Utils.getOfferPriceIfAvailable(
                            productModel.getChargePerMinute(),
                            productModel.getProductOffer()),
                    productModel.getVatRate()) + " per minute";
            price.setText(formatPrice(price, priceText, priceTextOffer));
        }
        info.setText(productModel.getProductInfo());
    }

    private SpannableString formatText(ProductModel productModel, TextView textView) {
        // The text is the name, a space, the offer value and the suffix resource. For a
        // 5-character name the styled span starts at index 5, the space, and runs to the end.
        String text = productModel.getProductName() + " " + productModel.getProductOffer() + getContext().getString(R.string.default_offer_suffix);
        SpannableString spannableString = new SpannableString(text);
        // The empty onClick means a tap does nothing. The span is used for updateDrawState, which
        // draws the offer part without underline, at 12 dp, in the app green colour.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setTextSize(Utils.convertDpToPixel(12));
                ds.setColor(ContextCompat.getColor(getContext(), R.color.appGreen));
            }
        };
        spannableString.setSpan(clickableSpan, productModel.getProductName().length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod passes touches in the TextView to its clickable spans, and the
        // transparent highlight hides the colour a tap would otherwise flash.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        return spannableString;
    }

    private SpannableString formatPrice(TextView textView, String price, String priceOffer) {
        // If price is "€1.20 per minute" (16 chars) and priceOffer follows after a space, indices
        // 0 to 16 cover the base price only.
        String text = price + " " + priceOffer;
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                // The struck-through, subTitle-coloured style marks the original price, and the
                // offer price after it keeps the view's normal style.
                ds.setStrikeThruText(true);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.subTitle));
            }
        };
        spannableString.setSpan(clickableSpan, 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        return spannableString;
    }

    private void setListener() {
        close.setOnClickListener(v -> dismiss());
        // The callback is called before the icon is redrawn. The icon then follows the model's
        // flag as it stands after the callback returns, so it changes only if the callback updated
        // this same model.
        favouriteHelperView.setOnClickListener(v -> {
            callback.productItemClicked(new Object[]{"favourite", productModel});
            if (productModel.getIsFavourite() == 0) {
                favourite.setImageResource(R.drawable.ic_favourite_inactive);
            } else {
                favourite.setImageResource(R.drawable.ic_favourite_active);
            }
        });
        callHelperView.setOnClickListener(v -> {
            // The sheet closes first, then the callback gets "call" with the product.
            dismiss();
            callback.productItemClicked(new Object[]{"call", productModel});
        });
    }

    private void initDBHelper() {
        if (dbHelper == null)
            dbHelper = new DBHelper(getContext());
    }

    /**
     * Because the interface extends Serializable, every implementation is Serializable. Data
     * arrives as {"favourite" or "call", ProductModel}.
     */
    public interface ProductDetailBottomSheetCallback extends Serializable {
        void productItemClicked(Object[] data);
    }
}
