/*
 * Wraps the call-detail bottom sheet layout in an object that holds typed, non-null references to
 * its two buttons, close icon, title, three description texts, a plain view and an inner layout. A
 * caller either inflates the layout resource or passes an already inflated root to bind. bind
 * looks up each required child by id and stops at the first one it cannot find. All references are
 * fixed once built, and the root layout is reachable both through getRoot and through
 * callDetailBottomsheetViewGroup, which hold the same object.
 */
package com.dorbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevio.R;

public final class BottomsheetCallDetailBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; bind passes the same cast root in for
   * callDetailBottomsheetViewGroup as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCall;

  @NonNull
  public final Button buttonTopup;

  @NonNull
  public final ConstraintLayout callDetailBottomLayout;

  @NonNull
  public final ImageView callDetailBottomsheetClose;

  @NonNull
  public final TextView callDetailBottomsheetDescription1;

  @NonNull
  public final TextView callDetailBottomsheetDescription2;

  @NonNull
  public final TextView callDetailBottomsheetDescription3;

  @NonNull
  public final TextView callDetailBottomsheetTitle;

  @NonNull
  public final View callDetailBottomsheetView1;

  /**
   * Same instance as rootView, not a separate child, because bind casts the root and passes it for
   * both parameters.
   */
  @NonNull
  public final ConstraintLayout callDetailBottomsheetViewGroup;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the public
   * fields can be null.
   */
  private BottomsheetCallDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCall, @NonNull Button buttonTopup,
      @NonNull ConstraintLayout callDetailBottomLayout, @NonNull ImageView callDetailBottomsheetClose,
      @NonNull TextView callDetailBottomsheetDescription1,
      @NonNull TextView callDetailBottomsheetDescription2,
      @NonNull TextView callDetailBottomsheetDescription3,
      @NonNull TextView callDetailBottomsheetTitle, @NonNull View callDetailBottomsheetView1,
      @NonNull ConstraintLayout callDetailBottomsheetViewGroup) {
    this.rootView = rootView;
    this.buttonCall = buttonCall;
    this.buttonTopup = buttonTopup;
    this.callDetailBottomLayout = callDetailBottomLayout;
    this.callDetailBottomsheetClose = callDetailBottomsheetClose;
    this.callDetailBottomsheetDescription1 = callDetailBottomsheetDescription1;
    this.callDetailBottomsheetDescription2 = callDetailBottomsheetDescription2;
    this.callDetailBottomsheetDescription3 = callDetailBottomsheetDescription3;
    this.callDetailBottomsheetTitle = callDetailBottomsheetTitle;
    this.callDetailBottomsheetView1 = callDetailBottomsheetView1;
    this.callDetailBottomsheetViewGroup = callDetailBottomsheetViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_call_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCallDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button_call;
      Button buttonCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonCall == null) {
        break missingId;
      }

      id = R.id.button_topup;
      Button buttonTopup = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopup == null) {
        break missingId;
      }

      id = R.id.call_detail_bottom_layout;
      ConstraintLayout callDetailBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (callDetailBottomLayout == null) {
        break missingId;
      }

      id = R.id.call_detail_bottomsheet_close;
      ImageView callDetailBottomsheetClose = ViewBindings.findChildViewById(rootView, id);
      if (callDetailBottomsheetClose == null) {
        break missingId;
      }

      id = R.id.call_detail_bottomsheet_description_1;
      TextView callDetailBottomsheetDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (callDetailBottomsheetDescription1 == null) {
        break missingId;
      }

      id = R.id.call_detail_bottomsheet_description_2;
      TextView callDetailBottomsheetDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (callDetailBottomsheetDescription2 == null) {
        break missingId;
      }

      id = R.id.call_detail_bottomsheet_description_3;
      TextView callDetailBottomsheetDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (callDetailBottomsheetDescription3 == null) {
        break missingId;
      }

      id = R.id.call_detail_bottomsheet_title;
      TextView callDetailBottomsheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (callDetailBottomsheetTitle == null) {
        break missingId;
      }

      id = R.id.call_detail_bottomsheet_view_1;
      View callDetailBottomsheetView1 = ViewBindings.findChildViewById(rootView, id);
      if (callDetailBottomsheetView1 == null) {
        break missingId;
      }

      // The root itself is the view group; a root of any other type fails here with
      // ClassCastException instead of the missing-view exception below.
      ConstraintLayout callDetailBottomsheetViewGroup = (ConstraintLayout) rootView;

      return new BottomsheetCallDetailBinding((ConstraintLayout) rootView, buttonCall, buttonTopup,
          callDetailBottomLayout, callDetailBottomsheetClose, callDetailBottomsheetDescription1,
          callDetailBottomsheetDescription2, callDetailBottomsheetDescription3,
          callDetailBottomsheetTitle, callDetailBottomsheetView1, callDetailBottomsheetViewGroup);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the exception message names the layout entry that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
