/*
 * Binds the activity_welcome layout to typed view references, including a button, a
 * CountryCodePicker, four text views, six guidelines and the root. inflate creates the view tree
 * and passes it to bind, which looks up each child by id in a fixed order and builds the binding
 * only when every one is found. A missing view makes bind throw NullPointerException naming the
 * first absent id. The root must be a ConstraintLayout, and welcomeViewGroup refers to that same
 * root.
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
import com.hbb20.CountryCodePicker;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appDescription;

  @NonNull
  public final TextView appTitle;

  /**
   * Although bound as a TextView, it is looked up by type, so any TextView subclass in the layout
   * under this id also satisfies the lookup.
   */
  @NonNull
  public final TextView languageSwitch;

  @NonNull
  public final Button welcomeButton;

  /**
   * Typed as the library's CountryCodePicker, so the layout must declare that widget or a subclass
   * under this id.
   */
  @NonNull
  public final CountryCodePicker welcomeCcp;

  @NonNull
  public final Guideline welcomeHorizontalGuideline1;

  @NonNull
  public final Guideline welcomeHorizontalGuideline2;

  @NonNull
  public final Guideline welcomeHorizontalGuideline3;

  /**
   * Like the other guidelines it is a required lookup, so deleting it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline welcomeHorizontalGuideline4;

  @NonNull
  public final TextView welcomeTitle;

  @NonNull
  public final Guideline welcomeVerticalGuideline1;

  @NonNull
  public final Guideline welcomeVerticalGuideline2;

  @NonNull
  public final ConstraintLayout welcomeViewGroup;

  /**
   * Private so every instance comes from bind, which has checked each view for null before calling
   * it.
   */
  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appDescription, @NonNull TextView appTitle,
      @NonNull TextView languageSwitch, @NonNull Button welcomeButton,
      @NonNull CountryCodePicker welcomeCcp, @NonNull Guideline welcomeHorizontalGuideline1,
      @NonNull Guideline welcomeHorizontalGuideline2, @NonNull Guideline welcomeHorizontalGuideline3,
      @NonNull Guideline welcomeHorizontalGuideline4, @NonNull TextView welcomeTitle,
      @NonNull Guideline welcomeVerticalGuideline1, @NonNull Guideline welcomeVerticalGuideline2,
      @NonNull ConstraintLayout welcomeViewGroup) {
    this.rootView = rootView;
    this.appDescription = appDescription;
    this.appTitle = appTitle;
    this.languageSwitch = languageSwitch;
    this.welcomeButton = welcomeButton;
    this.welcomeCcp = welcomeCcp;
    this.welcomeHorizontalGuideline1 = welcomeHorizontalGuideline1;
    this.welcomeHorizontalGuideline2 = welcomeHorizontalGuideline2;
    this.welcomeHorizontalGuideline3 = welcomeHorizontalGuideline3;
    this.welcomeHorizontalGuideline4 = welcomeHorizontalGuideline4;
    this.welcomeTitle = welcomeTitle;
    this.welcomeVerticalGuideline1 = welcomeVerticalGuideline1;
    this.welcomeVerticalGuideline2 = welcomeVerticalGuideline2;
    this.welcomeViewGroup = welcomeViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout params; the view is added
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before searching, and the first null result breaks out, so the exception
    // names only the first missing view in this order.
    missingId: {
      id = R.id.app_description;
      TextView appDescription = ViewBindings.findChildViewById(rootView, id);
      if (appDescription == null) {
        break missingId;
      }

      id = R.id.app_title;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.language_switch;
      TextView languageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (languageSwitch == null) {
        break missingId;
      }

      id = R.id.welcome_button;
      Button welcomeButton = ViewBindings.findChildViewById(rootView, id);
      if (welcomeButton == null) {
        break missingId;
      }

      id = R.id.welcome_ccp;
      // The result is assigned to the CountryCodePicker variable without an explicit cast, so an
      // incompatible view type under this id surfaces as a ClassCastException.
      CountryCodePicker welcomeCcp = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCcp == null) {
        break missingId;
      }

      id = R.id.welcome_horizontal_guideline_1;
      Guideline welcomeHorizontalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (welcomeHorizontalGuideline1 == null) {
        break missingId;
      }

      id = R.id.welcome_horizontal_guideline_2;
      Guideline welcomeHorizontalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (welcomeHorizontalGuideline2 == null) {
        break missingId;
      }

      id = R.id.welcome_horizontal_guideline_3;
      Guideline welcomeHorizontalGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (welcomeHorizontalGuideline3 == null) {
        break missingId;
      }

      id = R.id.welcome_horizontal_guideline_4;
      Guideline welcomeHorizontalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (welcomeHorizontalGuideline4 == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      id = R.id.welcome_vertical_guideline_1;
      Guideline welcomeVerticalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (welcomeVerticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.welcome_vertical_guideline_2;
      Guideline welcomeVerticalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (welcomeVerticalGuideline2 == null) {
        break missingId;
      }

      // welcomeViewGroup is the root itself; the cast throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      ConstraintLayout welcomeViewGroup = (ConstraintLayout) rootView;

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, appDescription, appTitle,
          languageSwitch, welcomeButton, welcomeCcp, welcomeHorizontalGuideline1,
          welcomeHorizontalGuideline2, welcomeHorizontalGuideline3, welcomeHorizontalGuideline4,
          welcomeTitle, welcomeVerticalGuideline1, welcomeVerticalGuideline2, welcomeViewGroup);
    }
    // getResourceName expands the id left by the failed lookup into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
