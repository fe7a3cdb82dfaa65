/*
 * Binds the product-detail bottom sheet, a scrolling root with image views for the product, call,
 * favourite and close actions. It also holds two plain helper views and paired title/value text
 * views for name, price, subject, language and info. The static inflate methods create the layout
 * and pass the root to bind. bind resolves every child by id in declaration order and either
 * builds the object or throws, naming the first absent id. The resulting fields are final and
 * non-null, and the root is exposed both by getRoot and by productDetailViewGroup.
 */
package com.dorbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevio.R;

public final class BottomsheetProductDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the same object is stored in productDetailViewGroup.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView productDetailCall;

  /**
   * Typed as plain View, so the lookup accepts any view class with this id as long as it exists.
   */
  @NonNull
  public final View productDetailCallHelperView;

  @NonNull
  public final ImageView productDetailClose;

  @NonNull
  public final ImageView productDetailFavourite;

  /**
   * Also a plain View; bind only checks that a view with this id exists, not its class.
   */
  @NonNull
  public final View productDetailFavouriteHelperView;

  @NonNull
  public final ImageView productDetailImage;

  @NonNull
  public final TextView productDetailInfo;

  @NonNull
  public final TextView productDetailInfoTitle;

  @NonNull
  public final TextView productDetailLanguage;

  @NonNull
  public final TextView productDetailLanguageTitle;

  @NonNull
  public final TextView productDetailName;

  @NonNull
  public final TextView productDetailPrice;

  @NonNull
  public final TextView productDetailPriceTitle;

  @NonNull
  public final TextView productDetailSubject;

  @NonNull
  public final TextView productDetailSubjectTitle;

  /**
   * Not a child: bind passes the cast root here, so this and rootView refer to one object.
   */
  @NonNull
  public final NestedScrollView productDetailViewGroup;

  /**
   * Private, so bind is the only way to build one, and bind calls it only after all fifteen
   * lookups return non-null.
   */
  private BottomsheetProductDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView productDetailCall, @NonNull View productDetailCallHelperView,
      @NonNull ImageView productDetailClose, @NonNull ImageView productDetailFavourite,
      @NonNull View productDetailFavouriteHelperView, @NonNull ImageView productDetailImage,
      @NonNull TextView productDetailInfo, @NonNull TextView productDetailInfoTitle,
      @NonNull TextView productDetailLanguage, @NonNull TextView productDetailLanguageTitle,
      @NonNull TextView productDetailName, @NonNull TextView productDetailPrice,
      @NonNull TextView productDetailPriceTitle, @NonNull TextView productDetailSubject,
      @NonNull TextView productDetailSubjectTitle, @NonNull NestedScrollView productDetailViewGroup) {
    this.rootView = rootView;
    this.productDetailCall = productDetailCall;
    this.productDetailCallHelperView = productDetailCallHelperView;
    this.productDetailClose = productDetailClose;
    this.productDetailFavourite = productDetailFavourite;
    this.productDetailFavouriteHelperView = productDetailFavouriteHelperView;
    this.productDetailImage = productDetailImage;
    this.productDetailInfo = productDetailInfo;
    this.productDetailInfoTitle = productDetailInfoTitle;
    this.productDetailLanguage = productDetailLanguage;
    this.productDetailLanguageTitle = productDetailLanguageTitle;
    this.productDetailName = productDetailName;
    this.productDetailPrice = productDetailPrice;
    this.productDetailPriceTitle = productDetailPriceTitle;
    this.productDetailSubject = productDetailSubject;
    this.productDetailSubjectTitle = productDetailSubjectTitle;
    this.productDetailViewGroup = productDetailViewGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the lookups see the same hierarchy whether or not the
    // root was added to a parent.
    return bind(root);
  }

  @NonNull
  public static BottomsheetProductDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.product_detail_call;
      ImageView productDetailCall = ViewBindings.findChildViewById(rootView, id);
      if (productDetailCall == null) {
        break missingId;
      }

      id = R.id.product_detail_call_helper_view;
      // The requested type is View, so this check only tests presence.
      View productDetailCallHelperView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailCallHelperView == null) {
        break missingId;
      }

      id = R.id.product_detail_close;
      ImageView productDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (productDetailClose == null) {
        break missingId;
      }

      id = R.id.product_detail_favourite;
      ImageView productDetailFavourite = ViewBindings.findChildViewById(rootView, id);
      if (productDetailFavourite == null) {
        break missingId;
      }

      id = R.id.product_detail_favourite_helper_view;
      View productDetailFavouriteHelperView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailFavouriteHelperView == null) {
        break missingId;
      }

      id = R.id.product_detail_image;
      ImageView productDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (productDetailImage == null) {
        break missingId;
      }

      id = R.id.product_detail_info;
      TextView productDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (productDetailInfo == null) {
        break missingId;
      }

      id = R.id.product_detail_info_title;
      TextView productDetailInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailInfoTitle == null) {
        break missingId;
      }

      id = R.id.product_detail_language;
      TextView productDetailLanguage = ViewBindings.findChildViewById(rootView, id);
      if (productDetailLanguage == null) {
        break missingId;
      }

      id = R.id.product_detail_language_title;
      TextView productDetailLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailLanguageTitle == null) {
        break missingId;
      }

      id = R.id.product_detail_name;
      TextView productDetailName = ViewBindings.findChildViewById(rootView, id);
      if (productDetailName == null) {
        break missingId;
      }

      id = R.id.product_detail_price;
      TextView productDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (productDetailPrice == null) {
        break missingId;
      }

      id = R.id.product_detail_price_title;
      TextView productDetailPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailPriceTitle == null) {
        break missingId;
      }

      id = R.id.product_detail_subject;
      TextView productDetailSubject = ViewBindings.findChildViewById(rootView, id);
      if (productDetailSubject == null) {
        break missingId;
      }

      id = R.id.product_detail_subject_title;
      TextView productDetailSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailSubjectTitle == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a NestedScrollView; otherwise this cast throws
      // ClassCastException before the object is built.
      NestedScrollView productDetailViewGroup = (NestedScrollView) rootView;

      return new BottomsheetProductDetailBinding((NestedScrollView) rootView, productDetailCall,
          productDetailCallHelperView, productDetailClose, productDetailFavourite,
          productDetailFavouriteHelperView, productDetailImage, productDetailInfo,
          productDetailInfoTitle, productDetailLanguage, productDetailLanguageTitle,
          productDetailName, productDetailPrice, productDetailPriceTitle, productDetailSubject,
          productDetailSubjectTitle, productDetailViewGroup);
    }
    // Only reached by a break. The id still holds the failed lookup, and getResourceName turns it
    // into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
