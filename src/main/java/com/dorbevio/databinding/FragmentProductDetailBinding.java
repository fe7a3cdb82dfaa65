/*
 * Binds the product detail screen: an image, four value texts for info, language, price and
 * subject, each with a matching title text, an included toolbar, four plain views, two vertical
 * guidelines, and the root ConstraintLayout exposed as productDetailViewGroup. The inflate
 * overloads inflate detached and delegate to bind. bind checks sixteen children by id in field
 * order and builds the binding only if all exist; otherwise it throws with the first missing id.
 * The toolbar child is wrapped in a nested ToolbarBinding during bind, so one call yields both
 * bindings.
 */
package com.dorbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevio.R;

/**
 * A view binding class for the {@code fragment_product_detail.xml} layout file.
 */
public final class FragmentProductDetailBinding implements ViewBinding {
  /**
   * The root given to bind and returned by getRoot; productDetailViewGroup is the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Tells the user the image of a specific product.
   */
  @NonNull
  public final ImageView productDetailImage;

  /**
   * Tells the user detailed information about a specific product.
   */
  @NonNull
  public final TextView productDetailInfo;

  /**
   * Tells the user what product info means.
   */
  @NonNull
  public final TextView productDetailInfoTitle;

  /**
   * Tells the user what language a specific product has.
   */
  @NonNull
  public final TextView productDetailLanguage;

  /**
   * Tells the user what product language means.
   */
  @NonNull
  public final TextView productDetailLanguageTitle;

  /**
   * Tells the user what a specific product costs.
   */
  @NonNull
  public final TextView productDetailPrice;

  /**
   * Tells the user what product price means.
   */
  @NonNull
  public final TextView productDetailPriceTitle;

  /**
   * Tells the user what subject a specific product has.
   */
  @NonNull
  public final TextView productDetailSubject;

  /**
   * Tells the user what product subject means.
   */
  @NonNull
  public final TextView productDetailSubjectTitle;

  /**
   * The toolbar of the fragment.
   */
  @NonNull
  public final ToolbarBinding productDetailToolbar;

  /**
   * Required plain View; bind checks only that a view with this id exists, whatever its subclass.
   */
  @NonNull
  public final View productDetailView1;

  @NonNull
  public final View productDetailView2;

  @NonNull
  public final View productDetailView3;

  @NonNull
  public final View productDetailView4;

  /**
   * It is the base of the ProductDetailFragment where all other elements attach
   * to.
   */
  @NonNull
  public final ConstraintLayout productDetailViewGroup;

  /**
   * Required guideline whose id starts with search_product_detail.
   */
  @NonNull
  public final Guideline searchProductDetailVerticalGuideline1;

  @NonNull
  public final Guideline searchProductDetailVerticalGuideline2;

  /**
   * Private; argument order must match bind's call, because eight arguments are TextViews, four
   * are Views and two are Guidelines, and a swap among them compiles but stores the wrong widget.
   */
  private FragmentProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productDetailImage, @NonNull TextView productDetailInfo,
      @NonNull TextView productDetailInfoTitle, @NonNull TextView productDetailLanguage,
      @NonNull TextView productDetailLanguageTitle, @NonNull TextView productDetailPrice,
      @NonNull TextView productDetailPriceTitle, @NonNull TextView productDetailSubject,
      @NonNull TextView productDetailSubjectTitle, @NonNull ToolbarBinding productDetailToolbar,
      @NonNull View productDetailView1, @NonNull View productDetailView2,
      @NonNull View productDetailView3, @NonNull View productDetailView4,
      @NonNull ConstraintLayout productDetailViewGroup,
      @NonNull Guideline searchProductDetailVerticalGuideline1,
      @NonNull Guideline searchProductDetailVerticalGuideline2) {
    this.rootView = rootView;
    this.productDetailImage = productDetailImage;
    this.productDetailInfo = productDetailInfo;
    this.productDetailInfoTitle = productDetailInfoTitle;
    this.productDetailLanguage = productDetailLanguage;
    this.productDetailLanguageTitle = productDetailLanguageTitle;
    this.productDetailPrice = productDetailPrice;
    this.productDetailPriceTitle = productDetailPriceTitle;
    this.productDetailSubject = productDetailSubject;
    this.productDetailSubjectTitle = productDetailSubjectTitle;
    this.productDetailToolbar = productDetailToolbar;
    this.productDetailView1 = productDetailView1;
    this.productDetailView2 = productDetailView2;
    this.productDetailView3 = productDetailView3;
    this.productDetailView4 = productDetailView4;
    this.productDetailViewGroup = productDetailViewGroup;
    this.searchProductDetailVerticalGuideline1 = searchProductDetailVerticalGuideline1;
    this.searchProductDetailVerticalGuideline2 = searchProductDetailVerticalGuideline2;
  }

  /**
   * Returns the ConstraintLayout handed to bind, with no new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and is not attached.
   */
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than parent, which is the view bind
    // has to search.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout because of the casts below; lookups stop at the first
   * missing child.
   */
  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // If product_detail_price_title is absent, the seventh check breaks out with id equal to
    // R.id.product_detail_price_title, and only that name is reported.
    missingId: {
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

      id = R.id.product_detail_toolbar;
      // Found as a generic View because it is passed whole to the nested binding.
      View productDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (productDetailToolbar == null) {
        break missingId;
      }
      // Anything ToolbarBinding.bind throws escapes directly, without the missing-id message after
      // the block.
      ToolbarBinding binding_productDetailToolbar = ToolbarBinding.bind(productDetailToolbar);

      // view_1 to view_4 are only checked for presence; their type stays plain View.
      id = R.id.product_detail_view_1;
      View productDetailView1 = ViewBindings.findChildViewById(rootView, id);
      if (productDetailView1 == null) {
        break missingId;
      }

      id = R.id.product_detail_view_2;
      View productDetailView2 = ViewBindings.findChildViewById(rootView, id);
      if (productDetailView2 == null) {
        break missingId;
      }

      id = R.id.product_detail_view_3;
      View productDetailView3 = ViewBindings.findChildViewById(rootView, id);
      if (productDetailView3 == null) {
        break missingId;
      }

      id = R.id.product_detail_view_4;
      View productDetailView4 = ViewBindings.findChildViewById(rootView, id);
      if (productDetailView4 == null) {
        break missingId;
      }

      // Cast before the guideline lookups, so a root of another type throws ClassCastException
      // even if a guideline is missing too.
      ConstraintLayout productDetailViewGroup = (ConstraintLayout) rootView;

      id = R.id.search_product_detail_vertical_guideline_1;
      Guideline searchProductDetailVerticalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (searchProductDetailVerticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.search_product_detail_vertical_guideline_2;
      Guideline searchProductDetailVerticalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (searchProductDetailVerticalGuideline2 == null) {
        break missingId;
      }

      // The same rootView is passed both as the private root and as productDetailViewGroup.
      return new FragmentProductDetailBinding((ConstraintLayout) rootView, productDetailImage,
          productDetailInfo, productDetailInfoTitle, productDetailLanguage,
          productDetailLanguageTitle, productDetailPrice, productDetailPriceTitle,
          productDetailSubject, productDetailSubjectTitle, binding_productDetailToolbar,
          productDetailView1, productDetailView2, productDetailView3, productDetailView4,
          productDetailViewGroup, searchProductDetailVerticalGuideline1,
          searchProductDetailVerticalGuideline2);
    }
    // Reached only through a break; converts the failing id into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
