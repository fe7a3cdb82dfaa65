/*
 * Binds the item_product layout's nine child views to public final fields so callers can fill them
 * without searching the tree again. These are three images, four texts and two plain View
 * references. inflate, with or without a parent, creates the tree and defers to bind, which
 * resolves every child by ID in a fixed order and aborts at the first one not found. All fields
 * are set once in the private constructor, so a binding always refers to the one tree it was built
 * from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevio.R;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemProductCall;

  /**
   * Typed only as View, so any view carrying this ID is accepted and callers get only View methods
   * on it.
   */
  @NonNull
  public final View itemProductCallHelperView;

  @NonNull
  public final TextView itemProductDescription;

  @NonNull
  public final ImageView itemProductFavourite;

  @NonNull
  public final View itemProductFavouriteHelperView;

  @NonNull
  public final ImageView itemProductImage;

  @NonNull
  public final TextView itemProductLanguage;

  @NonNull
  public final TextView itemProductPrice;

  @NonNull
  public final TextView itemProductTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ItemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemProductCall, @NonNull View itemProductCallHelperView,
      @NonNull TextView itemProductDescription, @NonNull ImageView itemProductFavourite,
      @NonNull View itemProductFavouriteHelperView, @NonNull ImageView itemProductImage,
      @NonNull TextView itemProductLanguage, @NonNull TextView itemProductPrice,
      @NonNull TextView itemProductTitle) {
    this.rootView = rootView;
    this.itemProductCall = itemProductCall;
    this.itemProductCallHelperView = itemProductCallHelperView;
    this.itemProductDescription = itemProductDescription;
    this.itemProductFavourite = itemProductFavourite;
    this.itemProductFavouriteHelperView = itemProductFavouriteHelperView;
    this.itemProductImage = itemProductImage;
    this.itemProductLanguage = itemProductLanguage;
    this.itemProductPrice = itemProductPrice;
    this.itemProductTitle = itemProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's top element are not turned into
   * layout parameters until the view is added somewhere.
   */
  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in a fixed order. Example: if item_product_price is absent but the seven views
   * before it exist, those seven are found and then dropped. id ends as R.id.item_product_price,
   * the thrown NullPointerException names that ID, and item_product_title is never searched.
   */
  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_product_call;
      ImageView itemProductCall = ViewBindings.findChildViewById(rootView, id);
      if (itemProductCall == null) {
        break missingId;
      }

      id = R.id.item_product_call_helper_view;
      View itemProductCallHelperView = ViewBindings.findChildViewById(rootView, id);
      if (itemProductCallHelperView == null) {
        break missingId;
      }

      id = R.id.item_product_description;
      TextView itemProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemProductDescription == null) {
        break missingId;
      }

      id = R.id.item_product_favourite;
      ImageView itemProductFavourite = ViewBindings.findChildViewById(rootView, id);
      if (itemProductFavourite == null) {
        break missingId;
      }

      id = R.id.item_product_favourite_helper_view;
      View itemProductFavouriteHelperView = ViewBindings.findChildViewById(rootView, id);
      if (itemProductFavouriteHelperView == null) {
        break missingId;
      }

      id = R.id.item_product_image;
      ImageView itemProductImage = ViewBindings.findChildViewById(rootView, id);
      if (itemProductImage == null) {
        break missingId;
      }

      id = R.id.item_product_language;
      TextView itemProductLanguage = ViewBindings.findChildViewById(rootView, id);
      if (itemProductLanguage == null) {
        break missingId;
      }

      id = R.id.item_product_price;
      TextView itemProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemProductPrice == null) {
        break missingId;
      }

      id = R.id.item_product_title;
      TextView itemProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemProductTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new ItemProductBinding((ConstraintLayout) rootView, itemProductCall,
          itemProductCallHelperView, itemProductDescription, itemProductFavourite,
          itemProductFavouriteHelperView, itemProductImage, itemProductLanguage, itemProductPrice,
          itemProductTitle);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the message points at
    // the exact view declaration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
