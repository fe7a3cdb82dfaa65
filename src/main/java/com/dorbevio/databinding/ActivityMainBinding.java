/*
 * Binds the activity_main layout to typed view references. inflate builds the view tree and hands
 * it to bind, which looks up each required child by id and wraps the included call bar in its own
 * PopupCallBinding. If a child is missing, bind throws NullPointerException naming that id, so a
 * layout edit that drops or renames one fails at bind time.
 */
package com.dorbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevio.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView mainBottomNavigation;

  @NonNull
  public final PopupCallBinding mainCallBottomBar;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final ProgressBar mainProgress;

  @NonNull
  public final ConstraintLayout mainViewGroup;

  /**
   * Private so instances come only from bind, after every looked-up view has been checked for
   * null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView mainBottomNavigation,
      @NonNull PopupCallBinding mainCallBottomBar, @NonNull FrameLayout mainContainer,
      @NonNull ProgressBar mainProgress, @NonNull ConstraintLayout mainViewGroup) {
    this.rootView = rootView;
    this.mainBottomNavigation = mainBottomNavigation;
    this.mainCallBottomBar = mainCallBottomBar;
    this.mainContainer = mainContainer;
    this.mainProgress = mainProgress;
    this.mainViewGroup = mainViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout params; the view is added
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Any null lookup breaks out to the throw below, while a full set of views returns from inside
    // the block.
    missingId: {
      id = R.id.main_bottom_navigation;
      BottomNavigationView mainBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomNavigation == null) {
        break missingId;
      }

      id = R.id.main_call_bottom_bar;
      View mainCallBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (mainCallBottomBar == null) {
        break missingId;
      }
      // The included call bar is found as a plain View and its own binding is built from it,
      // nesting that layout's views under mainCallBottomBar.
      PopupCallBinding binding_mainCallBottomBar = PopupCallBinding.bind(mainCallBottomBar);

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.main_progress;
      ProgressBar mainProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgress == null) {
        break missingId;
      }

      // mainViewGroup is the root itself, not a looked-up child; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout mainViewGroup = (ConstraintLayout) rootView;

      return new ActivityMainBinding((ConstraintLayout) rootView, mainBottomNavigation,
          binding_mainCallBottomBar, mainContainer, mainProgress, mainViewGroup);
    }
    // getResourceName expands the numeric id left by the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
