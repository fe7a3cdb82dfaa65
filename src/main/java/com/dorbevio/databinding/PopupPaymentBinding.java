/*
 * Binds the popup_payment layout: a progress bar, a WebView and the root container, which also
 * appears as paymentViewGroup. inflate creates the tree and passes its root to bind. bind finds
 * the two children by ID and throws with the missing ID's name if either is absent. The root is
 * cast directly rather than looked up, so getRoot and paymentViewGroup return the same object.
 */
package com.dorbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevio.R;

public final class PopupPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar paymentProgress;

  /**
   * Same instance as rootView, published under this layout's field name.
   */
  @NonNull
  public final ConstraintLayout paymentViewGroup;

  /**
   * A WebView found under payment_web; if that view has another type, its assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final WebView paymentWeb;

  private PopupPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar paymentProgress, @NonNull ConstraintLayout paymentViewGroup,
      @NonNull WebView paymentWeb) {
    this.rootView = rootView;
    this.paymentProgress = paymentProgress;
    this.paymentViewGroup = paymentViewGroup;
    this.paymentWeb = paymentWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is progress bar, root cast, then web view. If payment_progress is missing, the WebView
   * is never searched, and the message names payment_progress.
   */
  @NonNull
  public static PopupPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.payment_progress;
      ProgressBar paymentProgress = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgress == null) {
        break missingId;
      }

      // Cast sits between the two lookups, so a root that is a ViewGroup but not a
      // ConstraintLayout throws ClassCastException here, before payment_web is checked.
      ConstraintLayout paymentViewGroup = (ConstraintLayout) rootView;

      id = R.id.payment_web;
      WebView paymentWeb = ViewBindings.findChildViewById(rootView, id);
      if (paymentWeb == null) {
        break missingId;
      }

      return new PopupPaymentBinding((ConstraintLayout) rootView, paymentProgress,
          paymentViewGroup, paymentWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
