/*
 * Wraps the item_user_history layout in an object with one typed field per child view. These are
 * five text views, two images, one plain View and two vertical Guideline objects, ten in all.
 * inflate creates the tree and hands the root to bind. bind checks the ten IDs one after another
 * and either constructs the binding from the found views or throws a NullPointerException naming
 * the first ID that could not be found. Fields are final and set only in the private constructor,
 * so one binding always refers to one view tree.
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

public final class ItemUserHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemHistoryBalance;

  @NonNull
  public final ImageView itemHistoryCall;

  /**
   * Held as a plain View, so the lookup does not constrain its widget type; callers get only View
   * methods.
   */
  @NonNull
  public final View itemHistoryCallHelperView;

  @NonNull
  public final TextView itemHistoryDate;

  @NonNull
  public final TextView itemHistoryDuration;

  @NonNull
  public final ImageView itemHistoryImage;

  @NonNull
  public final TextView itemHistoryPrice;

  @NonNull
  public final TextView itemHistoryTitle;

  /**
   * Guideline fields let callers reposition these ConstraintLayout reference lines through the
   * Guideline setters.
   */
  @NonNull
  public final Guideline itemHistoryVerticalGuideline1;

  @NonNull
  public final Guideline itemHistoryVerticalGuideline2;

  /**
   * Argument order matches the lookup order in bind, which is alphabetical by field name.
   */
  private ItemUserHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemHistoryBalance, @NonNull ImageView itemHistoryCall,
      @NonNull View itemHistoryCallHelperView, @NonNull TextView itemHistoryDate,
      @NonNull TextView itemHistoryDuration, @NonNull ImageView itemHistoryImage,
      @NonNull TextView itemHistoryPrice, @NonNull TextView itemHistoryTitle,
      @NonNull Guideline itemHistoryVerticalGuideline1,
      @NonNull Guideline itemHistoryVerticalGuideline2) {
    this.rootView = rootView;
    this.itemHistoryBalance = itemHistoryBalance;
    this.itemHistoryCall = itemHistoryCall;
    this.itemHistoryCallHelperView = itemHistoryCallHelperView;
    this.itemHistoryDate = itemHistoryDate;
    this.itemHistoryDuration = itemHistoryDuration;
    this.itemHistoryImage = itemHistoryImage;
    this.itemHistoryPrice = itemHistoryPrice;
    this.itemHistoryTitle = itemHistoryTitle;
    this.itemHistoryVerticalGuideline1 = itemHistoryVerticalGuideline1;
    this.itemHistoryVerticalGuideline2 = itemHistoryVerticalGuideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching, so the caller must add getRoot
   * to a container before it is shown.
   */
  @NonNull
  public static ItemUserHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and then calling addView gives the same attached result as
   * letting the inflater attach. It also keeps root equal to the inflated layout's top view, which
   * bind needs for its cast.
   */
  @NonNull
  public static ItemUserHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup goes through findChildViewById, which searches the root's children; an ID placed
   * only on the root itself would therefore be reported as missing.
   */
  @NonNull
  public static ItemUserHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Example of the failure path: if item_history_date is absent, balance, call and the call
      // helper view are found first. id then becomes R.id.item_history_date, the check breaks out,
      // and the message names item_history_date.
      id = R.id.item_history_balance;
      TextView itemHistoryBalance = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryBalance == null) {
        break missingId;
      }

      id = R.id.item_history_call;
      ImageView itemHistoryCall = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryCall == null) {
        break missingId;
      }

      id = R.id.item_history_call_helper_view;
      View itemHistoryCallHelperView = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryCallHelperView == null) {
        break missingId;
      }

      id = R.id.item_history_date;
      TextView itemHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryDate == null) {
        break missingId;
      }

      id = R.id.item_history_duration;
      TextView itemHistoryDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryDuration == null) {
        break missingId;
      }

      id = R.id.item_history_image;
      ImageView itemHistoryImage = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryImage == null) {
        break missingId;
      }

      id = R.id.item_history_price;
      TextView itemHistoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryPrice == null) {
        break missingId;
      }

      id = R.id.item_history_title;
      TextView itemHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryTitle == null) {
        break missingId;
      }

      id = R.id.item_history_vertical_guideline_1;
      Guideline itemHistoryVerticalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryVerticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.item_history_vertical_guideline_2;
      Guideline itemHistoryVerticalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryVerticalGuideline2 == null) {
        break missingId;
      }

      // Cast is unchecked until here, so a top view that is not a ConstraintLayout fails only
      // after all ten children were found.
      return new ItemUserHistoryBinding((ConstraintLayout) rootView, itemHistoryBalance,
          itemHistoryCall, itemHistoryCallHelperView, itemHistoryDate, itemHistoryDuration,
          itemHistoryImage, itemHistoryPrice, itemHistoryTitle, itemHistoryVerticalGuideline1,
          itemHistoryVerticalGuideline2);
    }
    // Resolving the name can itself throw if the ID is not a resource known to rootView's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
