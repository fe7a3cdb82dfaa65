/*
 * Binds the activity_splash layout to typed view references for three text views, five guidelines
 * and the root. inflate creates the view tree from the layout and passes it to bind, which looks
 * up each child by id in a fixed order and builds the binding only when all are present. A missing
 * view makes bind throw NullPointerException naming the first absent id, and the root must be a
 * ConstraintLayout.
 */
package com.dorbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevio.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appDescription;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final TextView appVersion;

  /**
   * Guidelines are bound like any other view, so removing one from the layout makes bind fail even
   * if no code uses the field.
   */
  @NonNull
  public final Guideline welcomeHorizontalGuideline1;

  @NonNull
  public final Guideline welcomeHorizontalGuideline2;

  @NonNull
  public final Guideline welcomeHorizontalGuideline3;

  @NonNull
  public final Guideline welcomeVerticalGuideline1;

  @NonNull
  public final Guideline welcomeVerticalGuideline2;

  @NonNull
  public final ConstraintLayout welcomeViewGroup;

  /**
   * Private so every instance comes from bind, which has already checked each view for null.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appDescription, @NonNull TextView appTitle, @NonNull TextView appVersion,
      @NonNull Guideline welcomeHorizontalGuideline1, @NonNull Guideline welcomeHorizontalGuideline2,
      @NonNull Guideline welcomeHorizontalGuideline3, @NonNull Guideline welcomeVerticalGuideline1,
      @NonNull Guideline welcomeVerticalGuideline2, @NonNull ConstraintLayout welcomeViewGroup) {
    this.rootView = rootView;
    this.appDescription = appDescription;
    this.appTitle = appTitle;
    this.appVersion = appVersion;
    this.welcomeHorizontalGuideline1 = welcomeHorizontalGuideline1;
    this.welcomeHorizontalGuideline2 = welcomeHorizontalGuideline2;
    this.welcomeHorizontalGuideline3 = welcomeHorizontalGuideline3;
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
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout params; the view is added
    // only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups run in order and the first null one breaks out, so only the first missing id is
    // reported even if several are absent.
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

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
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

      // welcomeViewGroup is the root itself rather than a found child; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout welcomeViewGroup = (ConstraintLayout) rootView;

      return new ActivitySplashBinding((ConstraintLayout) rootView, appDescription, appTitle,
          appVersion, welcomeHorizontalGuideline1, welcomeHorizontalGuideline2,
          welcomeHorizontalGuideline3, welcomeVerticalGuideline1, welcomeVerticalGuideline2,
          welcomeViewGroup);
    }
    // getResourceName converts the id of the failed lookup into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
