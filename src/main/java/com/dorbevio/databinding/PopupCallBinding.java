/*
 * Gives typed access to the views of the popup_call layout. These are three image views, three
 * LinearLayout containers, two text views and two horizontal Guideline objects. inflate builds the
 * tree and delegates to bind, which looks up the ten children by ID in a fixed order. bind builds
 * the binding only when every lookup succeeds, otherwise throwing with the first missing ID's
 * resource name. The ConstraintLayout root is kept privately and handed out by getRoot; all fields
 * are final after construction.
 */
package com.dorbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevio.R;

public final class PopupCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callerImage;

  /**
   * Typed as LinearLayout, so the view under end_call must be a LinearLayout or its assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout endCall;

  @NonNull
  public final LinearLayout mute;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final TextView popupCallDuration;

  @NonNull
  public final Guideline popupCallHorizontalGuideline1;

  @NonNull
  public final Guideline popupCallHorizontalGuideline2;

  @NonNull
  public final TextView popupCallName;

  @NonNull
  public final LinearLayout speaker;

  @NonNull
  public final ImageView speakerIcon;

  /**
   * Private, so the only way to obtain an instance is through bind, after every reference has
   * passed its null check.
   */
  private PopupCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView callerImage,
      @NonNull LinearLayout endCall, @NonNull LinearLayout mute, @NonNull ImageView muteIcon,
      @NonNull TextView popupCallDuration, @NonNull Guideline popupCallHorizontalGuideline1,
      @NonNull Guideline popupCallHorizontalGuideline2, @NonNull TextView popupCallName,
      @NonNull LinearLayout speaker, @NonNull ImageView speakerIcon) {
    this.rootView = rootView;
    this.callerImage = callerImage;
    this.endCall = endCall;
    this.mute = mute;
    this.muteIcon = muteIcon;
    this.popupCallDuration = popupCallDuration;
    this.popupCallHorizontalGuideline1 = popupCallHorizontalGuideline1;
    this.popupCallHorizontalGuideline2 = popupCallHorizontalGuideline2;
    this.popupCallName = popupCallName;
    this.speaker = speaker;
    this.speakerIcon = speakerIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, since the null check happens
   * nowhere before it.
   */
  @NonNull
  public static PopupCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs here mix forms such as callerImage and end_call; each constant is used exactly as named.
   * Lookups run in field-name order, and the first null result ends the search.
   */
  @NonNull
  public static PopupCallBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.callerImage;
      ImageView callerImage = ViewBindings.findChildViewById(rootView, id);
      if (callerImage == null) {
        break missingId;
      }

      id = R.id.end_call;
      LinearLayout endCall = ViewBindings.findChildViewById(rootView, id);
      if (endCall == null) {
        break missingId;
      }

      // mute is looked up before muteIcon. If the mute container exists but muteIcon is absent,
      // the message names muteIcon, and the speaker views after it are never searched.
      id = R.id.mute;
      LinearLayout mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.muteIcon;
      ImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
      if (muteIcon == null) {
        break missingId;
      }

      id = R.id.popup_call_duration;
      TextView popupCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (popupCallDuration == null) {
        break missingId;
      }

      // Guidelines are searched as children like any other view, so each must carry its own ID
      // inside the layout.
      id = R.id.popup_call_horizontal_guideline_1;
      Guideline popupCallHorizontalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (popupCallHorizontalGuideline1 == null) {
        break missingId;
      }

      id = R.id.popup_call_horizontal_guideline_2;
      Guideline popupCallHorizontalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (popupCallHorizontalGuideline2 == null) {
        break missingId;
      }

      id = R.id.popup_call_name;
      TextView popupCallName = ViewBindings.findChildViewById(rootView, id);
      if (popupCallName == null) {
        break missingId;
      }

      id = R.id.speaker;
      LinearLayout speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.speakerIcon;
      ImageView speakerIcon = ViewBindings.findChildViewById(rootView, id);
      if (speakerIcon == null) {
        break missingId;
      }

      // The root cast happens only after all ten lookups, so a layout with every ID but a
      // non-ConstraintLayout top view throws ClassCastException here.
      return new PopupCallBinding((ConstraintLayout) rootView, callerImage, endCall, mute, muteIcon,
          popupCallDuration, popupCallHorizontalGuideline1, popupCallHorizontalGuideline2,
          popupCallName, speaker, speakerIcon);
    }
    // id keeps the value assigned just before the failing check, which is what names the view in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
