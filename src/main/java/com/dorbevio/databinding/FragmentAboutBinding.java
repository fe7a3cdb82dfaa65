/*
 * Binds the about screen: two text views, the root layout and an included toolbar that gets its
 * own nested binding object. inflate creates the layout and hands it to bind. bind looks up the
 * children in order and, for the toolbar, wraps the found view with ToolbarBinding.bind. A missing
 * view stops binding with an exception that names its resource.
 */
package com.dorbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevio.R;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; aboutViewGroup holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutDescription;

  @NonNull
  public final TextView aboutPrivacyPolicy;

  /**
   * Holds a binding object rather than a view. It is created from the about_toolbar view, so the
   * toolbar's own children are reached through it.
   */
  @NonNull
  public final ToolbarBinding aboutToolbar;

  @NonNull
  public final ConstraintLayout aboutViewGroup;

  /**
   * Only bind constructs this, after the text views and toolbar view have been found and the
   * toolbar has been wrapped.
   */
  private FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutDescription, @NonNull TextView aboutPrivacyPolicy,
      @NonNull ToolbarBinding aboutToolbar, @NonNull ConstraintLayout aboutViewGroup) {
    this.rootView = rootView;
    this.aboutDescription = aboutDescription;
    this.aboutPrivacyPolicy = aboutPrivacyPolicy;
    this.aboutToolbar = aboutToolbar;
    this.aboutViewGroup = aboutViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.about_description;
      TextView aboutDescription = ViewBindings.findChildViewById(rootView, id);
      if (aboutDescription == null) {
        break missingId;
      }

      id = R.id.about_privacy_policy;
      TextView aboutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (aboutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.about_toolbar;
      // Looked up as a plain View because it is handed to ToolbarBinding.bind next. This block
      // checks only that a view with this id exists.
      View aboutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aboutToolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known to be present. Anything ToolbarBinding.bind
      // throws propagates out of this method unchanged.
      ToolbarBinding binding_aboutToolbar = ToolbarBinding.bind(aboutToolbar);

      // The root doubles as aboutViewGroup; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout aboutViewGroup = (ConstraintLayout) rootView;

      return new FragmentAboutBinding((ConstraintLayout) rootView, aboutDescription,
          aboutPrivacyPolicy, binding_aboutToolbar, aboutViewGroup);
    }
    // Reached only by a break; it builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
