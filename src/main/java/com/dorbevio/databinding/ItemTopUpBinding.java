/*
 * Exposes the item_top_up layout's views as typed fields: one image, four text views and two
 * vertical Guideline objects. inflate creates the tree from R.layout.item_top_up and passes the
 * root to bind. bind finds the seven children by ID in a fixed sequence and builds the binding
 * only when all are present. Otherwise it throws, naming the first absent ID. The binding keeps no
 * state beyond these final references and the root returned by getRoot.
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

public final class ItemTopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTopUpAmount;

  @NonNull
  public final TextView itemTopUpBalance;

  @NonNull
  public final TextView itemTopUpDate;

  @NonNull
  public final ImageView itemTopUpImage;

  @NonNull
  public final TextView itemTopUpType;

  /**
   * Typed as Guideline, so callers can use its setGuidelineBegin, setGuidelineEnd or
   * setGuidelinePercent methods. The view under this ID must really be a Guideline.
   */
  @NonNull
  public final Guideline itemTopUpVerticalGuideline1;

  @NonNull
  public final Guideline itemTopUpVerticalGuideline2;

  private ItemTopUpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemTopUpAmount,
      @NonNull TextView itemTopUpBalance, @NonNull TextView itemTopUpDate,
      @NonNull ImageView itemTopUpImage, @NonNull TextView itemTopUpType,
      @NonNull Guideline itemTopUpVerticalGuideline1,
      @NonNull Guideline itemTopUpVerticalGuideline2) {
    this.rootView = rootView;
    this.itemTopUpAmount = itemTopUpAmount;
    this.itemTopUpBalance = itemTopUpBalance;
    this.itemTopUpDate = itemTopUpDate;
    this.itemTopUpImage = itemTopUpImage;
    this.itemTopUpType = itemTopUpType;
    this.itemTopUpVerticalGuideline1 = itemTopUpVerticalGuideline1;
    this.itemTopUpVerticalGuideline2 = itemTopUpVerticalGuideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given but attachToParent is false, the root gets parent-appropriate layout
   * parameters yet stays detached, leaving the caller free to add it later.
   */
  @NonNull
  public static ItemTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose children carry all seven IDs with matching types. A
   * view found under an ID but of another type fails with ClassCastException at its assignment,
   * not with the missing-ID message.
   */
  @NonNull
  public static ItemTopUpBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_top_up_amount;
      TextView itemTopUpAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemTopUpAmount == null) {
        break missingId;
      }

      id = R.id.item_top_up_balance;
      TextView itemTopUpBalance = ViewBindings.findChildViewById(rootView, id);
      if (itemTopUpBalance == null) {
        break missingId;
      }

      id = R.id.item_top_up_date;
      TextView itemTopUpDate = ViewBindings.findChildViewById(rootView, id);
      if (itemTopUpDate == null) {
        break missingId;
      }

      id = R.id.item_top_up_image;
      ImageView itemTopUpImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTopUpImage == null) {
        break missingId;
      }

      id = R.id.item_top_up_type;
      TextView itemTopUpType = ViewBindings.findChildViewById(rootView, id);
      if (itemTopUpType == null) {
        break missingId;
      }

      // The two guidelines are looked up last. A layout missing both reports only
      // item_top_up_vertical_guideline_1, and any earlier missing text or image view is reported
      // before either.
      id = R.id.item_top_up_vertical_guideline_1;
      Guideline itemTopUpVerticalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTopUpVerticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.item_top_up_vertical_guideline_2;
      Guideline itemTopUpVerticalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTopUpVerticalGuideline2 == null) {
        break missingId;
      }

      return new ItemTopUpBinding((ConstraintLayout) rootView, itemTopUpAmount, itemTopUpBalance,
          itemTopUpDate, itemTopUpImage, itemTopUpType, itemTopUpVerticalGuideline1,
          itemTopUpVerticalGuideline2);
    }
    // id is the value set just before the failing lookup, because every assignment precedes its
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
