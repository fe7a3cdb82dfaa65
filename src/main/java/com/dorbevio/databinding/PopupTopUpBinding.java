/*
 * Binds the views of the top-up popup layout to typed final fields so callers reach them without
 * repeated lookups. A caller gets an instance from inflate, which inflates the layout and hands
 * its root to bind, or calls bind directly on a root that is already inflated. bind resolves each
 * child by ID and wraps the included toolbar in its own ToolbarBinding. It then either builds the
 * binding or throws an exception naming the first ID it could not find. Each public field is set
 * once, in the private constructor.
 */
package com.dorbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevio.R;
import com.stripe.android.view.CardInputWidget;

public final class PopupTopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView topupBalance;

  @NonNull
  public final TextView topupBalanceTitle;

  @NonNull
  public final CardInputWidget topupCard;

  @NonNull
  public final Guideline topupHorizontalGuideline1;

  @NonNull
  public final Button topupNext;

  @NonNull
  public final TextView topupNote;

  /**
   * Nested binding for the included toolbar, whose fields reach the toolbar's own children.
   */
  @NonNull
  public final ToolbarBinding topupToolbar;

  @NonNull
  public final Guideline topupVerticalGuideline1;

  @NonNull
  public final Guideline topupVerticalGuideline2;

  /**
   * Same object as the root view; bind casts the root instead of looking this view up by ID.
   */
  @NonNull
  public final ConstraintLayout topupViewGroup;

  private PopupTopUpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView topupBalance,
      @NonNull TextView topupBalanceTitle, @NonNull CardInputWidget topupCard,
      @NonNull Guideline topupHorizontalGuideline1, @NonNull Button topupNext,
      @NonNull TextView topupNote, @NonNull ToolbarBinding topupToolbar,
      @NonNull Guideline topupVerticalGuideline1, @NonNull Guideline topupVerticalGuideline2,
      @NonNull ConstraintLayout topupViewGroup) {
    this.rootView = rootView;
    this.topupBalance = topupBalance;
    this.topupBalanceTitle = topupBalanceTitle;
    this.topupCard = topupCard;
    this.topupHorizontalGuideline1 = topupHorizontalGuideline1;
    this.topupNext = topupNext;
    this.topupNote = topupNote;
    this.topupToolbar = topupToolbar;
    this.topupVerticalGuideline1 = topupVerticalGuideline1;
    this.topupVerticalGuideline2 = topupVerticalGuideline2;
    this.topupViewGroup = topupViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return the
    // parent rather than the layout root. The root is added to the parent separately, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.popup_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTopUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // holding the first ID that was not found. Lookups run in field order and stop at the first
    // miss.
    missingId: {
      id = R.id.topup_balance;
      TextView topupBalance = ViewBindings.findChildViewById(rootView, id);
      if (topupBalance == null) {
        break missingId;
      }

      id = R.id.topup_balance_title;
      TextView topupBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (topupBalanceTitle == null) {
        break missingId;
      }

      id = R.id.topup_card;
      CardInputWidget topupCard = ViewBindings.findChildViewById(rootView, id);
      if (topupCard == null) {
        break missingId;
      }

      id = R.id.topup_horizontal_guideline_1;
      Guideline topupHorizontalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (topupHorizontalGuideline1 == null) {
        break missingId;
      }

      id = R.id.topup_next;
      Button topupNext = ViewBindings.findChildViewById(rootView, id);
      if (topupNext == null) {
        break missingId;
      }

      id = R.id.topup_note;
      TextView topupNote = ViewBindings.findChildViewById(rootView, id);
      if (topupNote == null) {
        break missingId;
      }

      id = R.id.topup_toolbar;
      View topupToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topupToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs the same checks on the toolbar's children and throws its own
      // exception if one is missing, before the guidelines below are checked.
      ToolbarBinding binding_topupToolbar = ToolbarBinding.bind(topupToolbar);

      id = R.id.topup_vertical_guideline_1;
      Guideline topupVerticalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (topupVerticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.topup_vertical_guideline_2;
      Guideline topupVerticalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (topupVerticalGuideline2 == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout topupViewGroup = (ConstraintLayout) rootView;

      return new PopupTopUpBinding((ConstraintLayout) rootView, topupBalance, topupBalanceTitle,
          topupCard, topupHorizontalGuideline1, topupNext, topupNote, binding_topupToolbar,
          topupVerticalGuideline1, topupVerticalGuideline2, topupViewGroup);
    }
    // Converts the numeric ID to its full resource name, such as com.dorbevio:id/topup_note, so
    // the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
